/*
 * Enumerates the kinds of satellite entity, each constant paired with a fixed display string.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public enum DBServerSatelliteEntityType {

	DB_CLIENT("DBClient"),
	DB_USER("DBUser"),
	DB_SESSION("DBSession"),
	DB_MODULE("DBModule"),
	DB_APP_NAME("DBAppName"),
	DB_NAMESPACE("DBNamespace"),
	DB_SCHEMA("DBSchema"),
	DB_CONTAINER("DBContainer"),
	DB_PROGRAM("DBProgram"),
	DB_PROCEDURE("DBProcedure"),
	DB_BUCKET("DBBucket"),
	DB_KEYSPACE("DBKeyspace"),
	DB_COLUMN_FAMILY("DBColumnFamily");


	/**
	 * Set once per constant by the constructor and returned by getEntityTypeName, which differs
	 * from name(): DB_APP_NAME gives DBAppName, not DB_APP_NAME.
	 */
	private String entityType;

	DBServerSatelliteEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityTypeName() {
		return entityType;
	}

}
