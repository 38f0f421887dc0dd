/*
 * Describes one entity attached to a database server, tagged with a DBServerSatelliteEntityType
 * and linked to its server only through the numeric dbServerId, with id and name kept by the
 * inherited base class.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

@UiCodeGen
@TSCodeGen(exclude=true)
public class DBServerSatellite extends AConfigObject {

	private static final long serialVersionUID = 1L;
	
	private DBServerSatelliteEntityType entityType;
	
	private long dbServerId;
	
	public DBServerSatellite() {
		super();
	}
	
	/**
	 * Sets id and name through the inherited setters before the two local fields; the no-arg
	 * constructor instead leaves entityType null and dbServerId zero.
	 */
	public DBServerSatellite(long id, String name, DBServerSatelliteEntityType entityType, long dbServerId) {
		this.setId(id);
		this.setName(name);
		this.entityType = entityType;
		this.dbServerId = dbServerId;
	}

	public DBServerSatelliteEntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(DBServerSatelliteEntityType entityType) {
		this.entityType = entityType;
	}

	public long getDbServerId() {
		return dbServerId;
	}	

	public void setDbServerId(long dbServerId) {
		this.dbServerId = dbServerId;
	}

	/**
	 * Prints the two local fields, then appends the base class's own string after the closing
	 * brace.
	 */
	@Override
	public String toString() {
		return "DBServerSatellite{" +
				"entityType=" + entityType +
				", dbServerId=" + dbServerId +
				"} " + super.toString();
	}
}
