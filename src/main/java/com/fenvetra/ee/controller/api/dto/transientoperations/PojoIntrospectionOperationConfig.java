/*
 * Holds the parameters that start or stop an introspection operation. operationType is a String
 * field, with the constants start and stop supplied below. A CustomMatchPointDefinition describes
 * what to match, and three ids place the operation within a transient session and a parent
 * session.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

@UiCodeGen
@TSCodeGen(exclude = true)
public class PojoIntrospectionOperationConfig implements ITransientOperationParameters {
	private static final long serialVersionUID = 1L;

	private String transientSessionOpId;
	private String transientSessionId;
	/**
	 * Kept apart from transientSessionId, so one request can name both its own session and a
	 * parent one; nothing here requires the parent id to be set.
	 */
	private String parentTransientSessionId;
	private String operationType;
	private CustomMatchPointDefinition customMatchPointDefinition;

	/**
	 * As in InstrumentationOperation, these are plain values for the unchecked operationType
	 * String, so compare against them with equals.
	 */
	public final static String STOP_INTROSPECTION = "stop";
	public final static String START_INTROSPECTION = "start";

	public String getTransientSessionOpId() {
		return transientSessionOpId;
	}

	public void setTransientSessionOpId(String transientSessionOpId) {
		this.transientSessionOpId = transientSessionOpId;
	}

	public String getTransientSessionId() {
		return transientSessionId;
	}

	public void setTransientSessionId(String transientSessionId) {
		this.transientSessionId = transientSessionId;
	}

	public String getParentTransientSessionId() {
		return parentTransientSessionId;
	}

	public void setParentTransientSessionId(String parentTransientSessionId) {
		this.parentTransientSessionId = parentTransientSessionId;
	}

	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public CustomMatchPointDefinition getCustomMatchPointDefinition() {
		return customMatchPointDefinition;
	}

	public void setCustomMatchPointDefinition(CustomMatchPointDefinition customMatchPointDefinition) {
		this.customMatchPointDefinition = customMatchPointDefinition;
	}
}
