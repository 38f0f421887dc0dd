/*
 * Plain mutable holder for one servlet introspection operation: three string identifiers
 * (operation, session, parent session), a free-form operation type and a custom match point
 * definition, each read or written directly by its getter and setter with no checks.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

@UiCodeGen
@TSCodeGen(exclude=true)
public class ServletIntrospectionOperationConfig implements ITransientOperationParameters
{
    /**
     * Fixed serialization version; if it changes, forms serialized under the old value no longer
     * deserialize under Java serialization.
     */
    private static final long serialVersionUID = 1L;

    private String transientSessionOpId;
    private String transientSessionId;
    private String parentTransientSessionId;
    /**
     * Not validated. Null, or any string other than START_INTROSPECTION ("start") and
     * STOP_INTROSPECTION ("stop"), is kept as given.
     */
    private String operationType;
    private CustomMatchPointDefinition customMatchPointDefinition;

    public static final String STOP_INTROSPECTION = "stop";
    public static final String START_INTROSPECTION = "start";

    /**
     * @return the transientSessionOpId
     */
    public String getTransientSessionOpId()
    {
        return transientSessionOpId;
    }

    /**
     * @param transientSessionOpId the transientSessionOpId to set
     */
    public void setTransientSessionOpId(final String transientSessionOpId)
    {
        this.transientSessionOpId = transientSessionOpId;
    }

    /**
     * @return the transientSessionId
     */
    public String getTransientSessionId()
    {
        return transientSessionId;
    }

    /**
     * @param transientSessionId the transientSessionId to set
     */
    public void setTransientSessionId(final String transientSessionId)
    {
        this.transientSessionId = transientSessionId;
    }

    /**
     * @return the operationType
     */
    public String getOperationType()
    {
        return operationType;
    }

    /**
     * @param operationType the operationType to set
     */
    public void setOperationType(final String operationType)
    {
        this.operationType = operationType;
    }

	/**
	 * @return the parentTransientSessionId
	 */
	public String getParentTransientSessionId() {
		return parentTransientSessionId;
	}

	/**
	 * @param parentTransientSessionId the parentTransientSessionId to set
	 */
	public void setParentTransientSessionId(String parentTransientSessionId) {
		this.parentTransientSessionId = parentTransientSessionId;
	}

	/**
	 * Returns the stored object itself, so changes made through it are also seen by this config.
	 */
	public CustomMatchPointDefinition getCustomMatchPointDefinition() {
		return customMatchPointDefinition;
	}

	/**
	 * Keeps the given reference without copying it; passing null clears the definition.
	 */
	public void setCustomMatchPointDefinition(
			CustomMatchPointDefinition customMatchPointDefinition) {
		this.customMatchPointDefinition = customMatchPointDefinition;
	}


}
