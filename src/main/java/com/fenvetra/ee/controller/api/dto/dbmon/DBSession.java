/*
 * Identifies one database session by id and name and ties it to its server through dbServerId.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.AConfigObject;

@UiCodeGen
@TSCodeGen(exclude=true)
public class DBSession extends AConfigObject {

	private static final long serialVersionUID = 1L;
	
	private long dbServerId;
	
	public DBSession() {
		super();
	}	

	/**
	 * Fills id and name through the inherited setters; the no-arg form leaves dbServerId at zero
	 * instead.
	 */
	public DBSession(long id, String name, long dbServerId) {
		this.setId(id);
		this.setName(name);
		this.dbServerId = dbServerId;		
	}

	public long getDbServerId() {
		return dbServerId;
	}	

	public void setDbServerId(long dbServerId) {
		this.dbServerId = dbServerId;
	}

	/**
	 * Builds the string with a StringBuilder and appends the base class's string after the closing
	 * brace.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DBSession{");
		sb.append("dbServerId=").append(dbServerId);
		sb.append("} ").append(super.toString());
		return sb.toString();
	}
}
