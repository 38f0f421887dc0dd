/*
 * Links two components by id as an ordered pair, component1Id then component2Id, with plain
 * getters and setters.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationComponentRelationship
{	
	/**
	 * Positions start at 2, and both ids are primitive longs, so an unset id reads 0.
	 */
	@FieldPosition(2)
	private long component1Id;

	@FieldPosition(3)
	private long component2Id;
	
	
	public long getComponent1Id() {
		return component1Id;
	}
	public void setComponent1Id(long component1Id) {
		this.component1Id = component1Id;
	}
	public long getComponent2Id() {
		return component2Id;
	}
	public void setComponent2Id(long component2Id) {
		this.component2Id = component2Id;
	}
	
	
}
