/*
 * Configuration DTO that adds an application component id to the name held by AConfigObject.
 * toString and deepCopy each run the superclass version first and then add this class's field. As
 * a result, the copy and the printed form cover the inherited name as well as the id.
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
 * DTO used for Application Component configuration entities.
 */
public class AAppComponentConfigObject extends AConfigObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    public AAppComponentConfigObject() {
    }

    @FieldPosition(2)
    private long applicationComponentId;

	public long getApplicationComponentId() {
		return applicationComponentId;
	}

	public void setApplicationComponentId(long applicationComponentId) {
		this.applicationComponentId = applicationComponentId;
	}
	
	@Override
    public String toString() {
    	// The label reads AConfigObject and wraps super.toString(), so the output nests, e.g.
    	// "AConfigObject ( AConfigObject ( ... ) applicationComponentId = 7 )".
    	String TAB = "    ";

    	String retValue = "";

    	retValue = "AConfigObject ( "
            + super.toString() + TAB
            + "applicationComponentId = " + this.applicationComponentId + TAB
            + " )";

    		return retValue;
    }

    /**
     * Copies this object's state into the given object.
     */
    public void deepCopy(AAppComponentConfigObject dto) {
		// The superclass copy sets only the name, so the target keeps its own id and nameUnique;
		// the component id is set after it.
		super.deepCopy(dto);
	    dto.setApplicationComponentId(this.applicationComponentId);
	}
}
