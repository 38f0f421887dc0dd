/*
 * Configuration DTO that adds an application id to the name held by AConfigObject; toString wraps
 * the superclass string.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile="DtoBase.proto")
@UiCodeGen @TSCodeGen(exclude=true)
/**
 * DTO used for Application configuration entities.
 */
public class AAppConfigObject extends AConfigObject {

	@IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * There is no deepCopy override, so the inherited deepCopy copies only the name and leaves
     * applicationId on the target unchanged.
     */
    public AAppConfigObject() {
    }

    @FieldPosition(2)
    private long applicationId;

	public long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(long applicationId) {
		this.applicationId = applicationId;
	}
	
	@Override
    public String toString() {
    	String TAB = "    ";

    	String retValue = "";

    	// With the superclass output nested inside, the result looks like "AConfigObject (
    	// AConfigObject ( ... ) applicationId = 3 )".
    	retValue = "AConfigObject ( "
            + super.toString() + TAB
            + "applicationId = " + this.applicationId + TAB
            + " )";

    		return retValue;
    }
    
}
