/*
 * Wraps the array of relationships between application components behind one getter and setter,
 * storing the array by reference without copying it.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationVisualization
{

	/**
	 * Null until set; the caller's array is kept as is, so later edits the caller makes to it show
	 * through the getter.
	 */
	@FieldPosition(2)
	private ApplicationComponentRelationship[] applicationComponentRelationships;

	public void setApplicationComponentRelationships(ApplicationComponentRelationship[] applicationComponentRelationships)
	{
		this.applicationComponentRelationships = applicationComponentRelationships;
	}

	public ApplicationComponentRelationship[] getApplicationComponentRelationships()
	{
		return applicationComponentRelationships;
	}
}
