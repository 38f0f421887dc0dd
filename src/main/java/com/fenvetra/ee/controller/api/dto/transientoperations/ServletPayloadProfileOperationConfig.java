/*
 * Plain mutable holder for a servlet payload profiling operation: operation and session
 * identifiers, an operation type, one profile type string and a custom match point definition, all
 * exposed through getters and setters that read or write the field directly without validation.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

@UiCodeGen
@TSCodeGen(exclude=true)
public class ServletPayloadProfileOperationConfig implements ITransientOperationParameters
{
    /**
     * Fixed serialization version; if it changes, forms serialized under the old value no longer
     * deserialize under Java serialization.
     */
    private static final long serialVersionUID = 1L;

    private String transientSessionOpId;
    private String transientSessionId;
    /**
     * Free string. setOperationType does not compare it with START_INTROSPECTION_PROFILING or
     * STOP_INTROSPECTION_PROFILING, so null or any other value is stored as given.
     */
    private String operationType;
    /**
     * Also unchecked against the PROFILE_TYPE_* constants. It is a single String, so one instance
     * names only one kind of data.
     */
    private String profileType;
    private CustomMatchPointDefinition customMatchPointDefinition;

    // operation types for starting/stopping the profiling session
    public static final String STOP_INTROSPECTION_PROFILING = "stop";
    public static final String START_INTROSPECTION_PROFILING = "start";

    // these are used to define the type of data collected
    public static final String PROFILE_TYPE_URI = "uri";
    public static final String PROFILE_TYPE_PARAMETERS = "parameters";
    public static final String PROFILE_TYPE_HEADERS = "headers";
    /**
     * Values are exact literals and in places differ from the constant names:
     * PROFILE_TYPE_HOSTNAME is "hostName", PROFILE_TYPE_SERVLET_CLASS is "classMatch" and
     * PROFILE_TYPE_SERVLET_NAME is "servlet". Referring to the constants avoids depending on the
     * spelling.
     */
    public static final String PROFILE_TYPE_HOSTNAME = "hostName";
    public static final String PROFILE_TYPE_PORT = "port";
    public static final String PROFILE_TYPE_SERVLET_CLASS = "classMatch";
    public static final String PROFILE_TYPE_SERVLET_NAME = "servlet";
    public static final String PROFILE_TYPE_COOKIES = "cookies";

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
	 * @return the profileType
	 */
	public String getProfileType() {
		return profileType;
	}

	/**
	 * @param profileType the profileType to set
	 */
	public void setProfileType(String profileType) {
		this.profileType = profileType;
	}

	public CustomMatchPointDefinition getCustomMatchPointDefinition() {
		return customMatchPointDefinition;
	}

	/**
	 * Stores the reference as given, with no copy, so the definition object stays shared with the
	 * caller.
	 */
	public void setCustomMatchPointDefinition(
			CustomMatchPointDefinition customMatchPointDefinition) {
		this.customMatchPointDefinition = customMatchPointDefinition;
	}

}
