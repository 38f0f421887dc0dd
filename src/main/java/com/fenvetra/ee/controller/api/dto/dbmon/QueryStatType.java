/*
 * Enumerates the per-query statistics the monitor records, each with a numeric id and the database
 * server type it belongs to. Class loading builds two lookup tables from the constants, one from
 * server type to its statistics and one from id to constant, and fails if two constants share an
 * id. QueryStatMeasurement keys its stored values by this id, so valueOf(int) turns a stored key
 * back into a constant.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen( exclude=true )
public enum QueryStatType {
	// Oracle
	EXECUTIONS(                              1, DBServerType.ORACLE),
    CPU_TIME(								 2, DBServerType.ORACLE),
	ELAPSED_TIME(							 3, DBServerType.ORACLE),
	ROWS_PROCESSED(							 4, DBServerType.ORACLE),
	BUFFER_GETS(							 5, DBServerType.ORACLE),
	DISK_READS(								 6, DBServerType.ORACLE),
	PARSE_CALLS(							 7, DBServerType.ORACLE),
	PLAN_HASH_VALUE(						 8, DBServerType.ORACLE),
	DIRECT_WRITES(							 9, DBServerType.ORACLE),
	SERIALIZABLE_ABORTS(					 10, DBServerType.ORACLE),
	FETCHES(								 11, DBServerType.ORACLE),
	END_OF_FETCH_COUNT(						 12, DBServerType.ORACLE),
	LOADS(									 13, DBServerType.ORACLE),
	VERSION_COUNT(							 14, DBServerType.ORACLE),
	INVALIDATIONS(							 15, DBServerType.ORACLE),
    PX_SERVERS_EXECUTIONS(                   16, DBServerType.ORACLE),
    PLSQL_EXEC_TIME(                         17, DBServerType.ORACLE),
    APPLICATION_WAIT_TIME(                   18, DBServerType.ORACLE),
    CONCURRENCY_WAIT_TIME(                   19, DBServerType.ORACLE),
    CLUSTER_WAIT_TIME(                       20, DBServerType.ORACLE),
    USER_IO_WAIT_TIME(                       21, DBServerType.ORACLE),
    JAVA_EXEC_TIME(                          22, DBServerType.ORACLE),
    SORTS(                                   23, DBServerType.ORACLE),
    SHARABLE_MEM(                            24, DBServerType.ORACLE),
    TYPECHECK_MEM(                           25, DBServerType.ORACLE),
    IO_CELL_OFFLOAD_ELIGIBLE_BYTES(          26, DBServerType.ORACLE),
    IO_INTERCONNECT_BYTES(                   27, DBServerType.ORACLE),
    PHYSICAL_READ_REQUESTS(                  28, DBServerType.ORACLE),
    PHYSICAL_READ_BYTES(                     29, DBServerType.ORACLE),
    PHYSICAL_WRITE_REQUESTS(                 30, DBServerType.ORACLE),
    PHYSICAL_WRITE_BYTES(                    31, DBServerType.ORACLE),
    EXACT_MATCHING_SIGNATURE(                32, DBServerType.ORACLE),
    FORCE_MATCHING_SIGNATURE(                33, DBServerType.ORACLE),
    IO_CELL_UNCOMPRESSED_BYTES(              34, DBServerType.ORACLE),
    IO_CELL_OFFLOAD_RETURNED_BYTES(          35, DBServerType.ORACLE),

    // MSSQL
	EXECUTION_COUNT(						 101, DBServerType.MSSQL),
	TOTAL_WORKER_TIME(						 102, DBServerType.MSSQL),
	TOTAL_ELAPSED_TIME(						 103, DBServerType.MSSQL),
	TOTAL_PHYSICAL_READS(					 104, DBServerType.MSSQL),
	TOTAL_LOGICAL_READS(					 105, DBServerType.MSSQL),
	TOTAL_LOGICAL_WRITES(					 106, DBServerType.MSSQL),
	TOTAL_CLR_TIME(							 107, DBServerType.MSSQL),
    /**
     * QueryStatMeasurement prints a BigInteger value under this stat as hexadecimal with a 0x
     * prefix instead of decimal.
     */
    PLAN_HANDLE(                             108, DBServerType.MSSQL),
	
	// DB2
	NUM_EXECUTIONS( 						 201, DBServerType.DB2),
	TOTAL_EXEC_TIME( 						 202, DBServerType.DB2),
	TOTAL_USR_CPU_TIME( 					 203, DBServerType.DB2),
	NUM_COMPILATIONS( 						 204, DBServerType.DB2),
	ROWS_READ(								 205, DBServerType.DB2),
	ROWS_WRITTEN(					         206, DBServerType.DB2),
	STMT_SORTS(					             207, DBServerType.DB2),

    //Couchbase
    COUCHBASE_EXECUTIONS(                    301, DBServerType.COUCHBASE),
    COUCHBASE_ELAPSED_TIME(                  302, DBServerType.COUCHBASE),
    
    //PostgreSQL
    CALLS(                                   401, DBServerType.POSTGRESQL),
    TOTAL_TIME(                              402, DBServerType.POSTGRESQL),
    /**
     * Id 403 is not used; the static check needs only uniqueness, not a gapless range.
     */
    ROWS(                                    404, DBServerType.POSTGRESQL),
    SHARED_BLKS_HIT(                         405, DBServerType.POSTGRESQL),
    SHARED_BLKS_READ(                        406, DBServerType.POSTGRESQL),
    SHARED_BLKS_WRITTEN(                     407, DBServerType.POSTGRESQL),

	//Cassandra
	CASSANDRA_EXECUTIONS(                    501, DBServerType.CASSANDRA),
	CASSANDRA_ELAPSED_TIME(				     502, DBServerType.CASSANDRA);


    private static Map<DBServerType, Collection<QueryStatType>> serverTypeToStatTypes = new HashMap<DBServerType, Collection<QueryStatType>>();
    private static Map<Integer, QueryStatType> idToStatType = new HashMap<Integer, QueryStatType>();

    static {
        // Lists are gathered in a mutable map first and wrapped as read-only only once every
        // constant is placed.
        Map<DBServerType, Collection<QueryStatType>> typeToStatusTypesMutable = new HashMap<DBServerType, Collection<QueryStatType>>();

        // Every server type gets a list up front, so the add below never meets a missing key, and
        // a server type with no constants ends with an empty list.
        for(DBServerType serverType : DBServerType.values()) {
            typeToStatusTypesMutable.put(serverType, new LinkedList<QueryStatType>());
        }

        for(QueryStatType statType : QueryStatType.values()) {

            DBServerType type = statType.dbType();

            typeToStatusTypesMutable.get(type).add(statType);

            Integer id = statType.id();
            // A repeated id throws here during static initialisation, which surfaces as
            // ExceptionInInitializerError and leaves the enum unusable, so a new constant must
            // take an id no other constant has.
            if (idToStatType.containsKey(id)) {
                throw new IllegalArgumentException("There are multiple QueryStatTypes with the same ID. Both " + idToStatType.get(id) + " and " + statType + " have an ID of " + id + ".");
            }
            idToStatType.put(id, statType);
        }

        for(Map.Entry<DBServerType, Collection<QueryStatType>> entry : typeToStatusTypesMutable.entrySet()) {
            DBServerType type = entry.getKey();
            Collection<QueryStatType> identifiers = entry.getValue();
                // unmodifiable view
            Collection<QueryStatType> identifiersUnmodifiable = Collections.unmodifiableCollection(identifiers);

            // The stored values are read-only views over the lists, so their contents can't be
            // changed through them.
            serverTypeToStatTypes.put(type, identifiersUnmodifiable);
        }
    }

    /**
     * Looks the id up in the table built above and returns null for an id no constant has, such as
     * 403. It overloads the built-in valueOf(String), which goes by constant name instead.
     */
    public static QueryStatType valueOf(int id) {
        return idToStatType.get(id);
    }
    
    private int id;

    private DBServerType dbType;
    
    /**
     * Enum constants are constructed before the static block runs, so id and dbType are already
     * set when the tables are built.
     */
    QueryStatType(int id, DBServerType dbType) {
    	this.id = id;
    	this.dbType = dbType;
    }
    
    public DBServerType dbType() {
    	return dbType;
    }

    public int id() {
        return id;
    }
}
