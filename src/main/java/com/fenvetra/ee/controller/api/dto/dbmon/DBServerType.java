/*
 * Lists the supported database server kinds, with a check for query statistics support and one for
 * the Azure kind.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public enum DBServerType {
	
	DB2,
	MYSQL,
	MSSQL, 
	SQLAZURE,
	ORACLE, 
	POSTGRESQL, 
	SYBASE, 
	MONGO, 
	COUCHBASE,
	CASSANDRA;

	/**
	 * True for seven of the ten constants; MYSQL, SYBASE and MONGO give false, and so does a null
	 * argument, because only == comparisons are made.
	 */
	public static boolean hasQueryStats(DBServerType dbServerType) {
		return dbServerType == ORACLE
				|| dbServerType == MSSQL
				|| dbServerType == DB2
				|| dbServerType == COUCHBASE
				|| dbServerType == SQLAZURE
				|| dbServerType == POSTGRESQL
				|| dbServerType == CASSANDRA;
	}

	public boolean isAzure() {
		return this == SQLAZURE;
	}
    
    
}
