/*
 * Lists the same kinds of per-query statistics as QueryStatType but numbers them from 1 within
 * each database server type, so an id alone is ambiguous and every id lookup also needs the server
 * type. Class loading builds one table per server type mapping id to constant, and the static
 * methods read that table or the constants.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@IgnoreProtoGen
@UiCodeGen
@TSCodeGen( exclude=true )
public enum QueryStatTypeV2 {
	// Oracle
	EXECUTIONS(										 1, DBServerType.ORACLE),
    CPU_TIME(										 2, DBServerType.ORACLE),
	ELAPSED_TIME(									 3, DBServerType.ORACLE),
	ROWS_PROCESSED(									 4, DBServerType.ORACLE),
	BUFFER_GETS(									 5, DBServerType.ORACLE),
	DISK_READS(										 6, DBServerType.ORACLE),
	PARSE_CALLS(									 7, DBServerType.ORACLE),
	PLAN_HASH_VALUE(								 8, DBServerType.ORACLE),

	// MSSQL
	EXECUTION_COUNT(								 1, DBServerType.MSSQL),
	TOTAL_WORKER_TIME(								 2, DBServerType.MSSQL),
	TOTAL_ELAPSED_TIME(								 3, DBServerType.MSSQL),
	TOTAL_PHYSICAL_READS(							 4, DBServerType.MSSQL),
	TOTAL_LOGICAL_READS(							 5, DBServerType.MSSQL),
	TOTAL_LOGICAL_WRITES(							 6, DBServerType.MSSQL),
	TOTAL_CLR_TIME(									 7, DBServerType.MSSQL),
	PLAN_HANDLE(									 8, DBServerType.MSSQL),

	// DB2
	NUM_EXECUTIONS( 								 1, DBServerType.DB2),
	TOTAL_EXEC_TIME( 								 2, DBServerType.DB2),
	TOTAL_USR_CPU_TIME( 							 3, DBServerType.DB2),
	NUM_COMPILATIONS( 								 4, DBServerType.DB2),
	ROWS_READ(									 5, DBServerType.DB2),
	ROWS_WRITTEN(									 6, DBServerType.DB2),
	STMT_SORTS(										 7, DBServerType.DB2),

    //Couchbase
    COUCHBASE_EXECUTIONS(                            1, DBServerType.COUCHBASE),
    COUCHBASE_ELAPSED_TIME(                          2, DBServerType.COUCHBASE),
    
    //PostgreSQL
    CALLS(                                           1, DBServerType.POSTGRESQL),
    TOTAL_TIME(                                      2, DBServerType.POSTGRESQL),
    ROWS(                                            3, DBServerType.POSTGRESQL),
    SHARED_BLKS_HIT(                                 4, DBServerType.POSTGRESQL),
    SHARED_BLKS_READ(                                5, DBServerType.POSTGRESQL),
    SHARED_BLKS_WRITTEN(                             6, DBServerType.POSTGRESQL),

    //Cassandra
	CASSANDRA_EXECUTIONS(                       1, DBServerType.CASSANDRA),
	CASSANDRA_ELAPSED_TIME(				        2, DBServerType.CASSANDRA);



    private static Map<DBServerType, Map<Integer, QueryStatTypeV2>> serverTypeToStatTypes = new HashMap<DBServerType, Map<Integer, QueryStatTypeV2>>();

    static {
        Map<DBServerType, Map<Integer, QueryStatTypeV2>> typeToStatusTypesMutable = new HashMap<DBServerType, Map<Integer, QueryStatTypeV2>>();

        // Seeding every server type keeps the put below from hitting a missing map and gives types
        // without constants, such as SQLAZURE, an empty table.
        for(DBServerType serverType : DBServerType.values()) {
            typeToStatusTypesMutable.put(serverType, new HashMap<Integer, QueryStatTypeV2>());
        }

        for(QueryStatTypeV2 statType : QueryStatTypeV2.values()) {

            DBServerType type = statType.dbType();

            // No duplicate check is made here, so a second constant with the same server type and
            // id would replace the first in the table.
            typeToStatusTypesMutable.get(type).put(statType.id, statType);
        }

        for(Map.Entry<DBServerType, Map<Integer, QueryStatTypeV2>> entry : typeToStatusTypesMutable.entrySet()) {
            DBServerType type = entry.getKey();
            Map<Integer, QueryStatTypeV2> identifiers = entry.getValue();
                // unmodifiable view
            Map<Integer, QueryStatTypeV2> identifiersUnmodifiable = Collections.unmodifiableMap(identifiers);

            serverTypeToStatTypes.put(type, identifiersUnmodifiable);
        }
    }

	/**
	 * Returns null when serverType is null or the id is unknown for that type. The long id is cast
	 * to int, which keeps only the low 32 bits, so 4294967297 becomes 1 and finds EXECUTIONS for
	 * ORACLE.
	 */
	public static QueryStatTypeV2 valueOf(long id, DBServerType serverType) {
        if (serverTypeToStatTypes.get(serverType) == null) {
            return null;
        } else {
            return serverTypeToStatTypes.get(serverType).get((int)id);
        }
	}
    
    private int id;

    private DBServerType dbType;
    
    QueryStatTypeV2(int id, DBServerType dbType) {
    	this.id = id;
    	this.dbType = dbType;
    }
    
    public DBServerType dbType() {
    	return dbType;
    }
    
    public int id() {
    	return id;
    }

    /**
     * Returns one server type's constants as a read-only view in no set order: empty for a type
     * with no constants, and a NullPointerException for a null type because the table lookup then
     * yields null.
     */
    public static Collection<QueryStatTypeV2> queryStatTypesForServerType(DBServerType dbType) {
    	return serverTypeToStatTypes.get(dbType).values();
    }

    public static long getTotalElapsedTimeByServerType(DBServerType dbServerType) {
    	// Minus one is what a server type without a case below gets back.
    	long statId = -1;
    	// Switching on a null server type throws NullPointerException; for example ORACLE yields
    	// 3, and DB2 and POSTGRESQL yield 2.
    	switch(dbServerType) {
    	case ORACLE:
    		statId = QueryStatTypeV2.ELAPSED_TIME.id();
    		break;
    	case MSSQL:
    	// SQLAZURE shares the MSSQL id 3 though no constant is declared for SQLAZURE, so
    	// valueOf(3, SQLAZURE) returns null.
    	case SQLAZURE:
    		statId = QueryStatTypeV2.TOTAL_ELAPSED_TIME.id();
    		break;
    	case DB2:
    		statId = QueryStatTypeV2.TOTAL_EXEC_TIME.id();
    		break;
    	case COUCHBASE:
    		statId = QueryStatTypeV2.COUCHBASE_ELAPSED_TIME.id();
    		break;
    	case POSTGRESQL:
    		statId = QueryStatTypeV2.TOTAL_TIME.id();
    		break;
    	case CASSANDRA:
    		statId = QueryStatTypeV2.CASSANDRA_ELAPSED_TIME.id();
    		break;
    	default:
    		break;
    	}
    	
    	return statId;
    }
}
