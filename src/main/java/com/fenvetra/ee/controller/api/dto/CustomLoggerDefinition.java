/*
 * Describes a custom logger: a method definition, the indexes of the parameters that hold the
 * exception and the message, a name and a disable flag. It is a plain holder, and only toString
 * builds anything, listing every field in declaration order.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

/**
 * This DTO defines a custom logger.
 */
@GenProto(protoFile="ErrorMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class CustomLoggerDefinition extends APersistentObject implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private POJOMethodDefinition definition;

    /**
     * Plain int index, 0 when never set; no range check is applied here or in its setter, and the
     * same holds for methodParamMessageIndex.
     */
    @FieldPosition(3)
    private int methodParamExceptionIndex;

    @FieldPosition(4)
    private String name;

    /**
     * Defaults to false.
     */
    @FieldPosition(5)
    private boolean disable;

    @FieldPosition(6)
    private int methodParamMessageIndex;

    public CustomLoggerDefinition() {
    }

	public POJOMethodDefinition getDefinition() {
		return definition;
	}

	public void setDefinition(POJOMethodDefinition definition) {
		this.definition = definition;
	}

	public int getMethodParamExceptionIndex() {
		return methodParamExceptionIndex;
	}

	public void setMethodParamExceptionIndex(int methodParamExceptionIndex) {
		this.methodParamExceptionIndex = methodParamExceptionIndex;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public int getMethodParamMessageIndex() {
		return methodParamMessageIndex;
	}

	public void setMethodParamMessageIndex(int methodParamMessageIndex) {
		this.methodParamMessageIndex = methodParamMessageIndex;
	}

	/**
	 * Produces for example CustomLoggerDefinition{definition=null, methodParamExceptionIndex=1,
	 * name=log, disable=false, methodParamMessageIndex=0}; definition is rendered through its own
	 * toString, and null fields print as null.
	 */
	@Override
	public String toString() {
	    final StringBuilder sb = new StringBuilder();
	    sb.append("CustomLoggerDefinition");
	    sb.append("{definition=").append(this.definition);
	    sb.append(", methodParamExceptionIndex=").append(this.methodParamExceptionIndex);
	    sb.append(", name=").append(this.name);
	    sb.append(", disable=").append(this.disable);
	    sb.append(", methodParamMessageIndex=").append(this.methodParamMessageIndex);
	    sb.append('}');
	    return sb.toString();
	}

}
