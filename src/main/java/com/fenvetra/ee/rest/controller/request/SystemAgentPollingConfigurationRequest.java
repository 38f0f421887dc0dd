/*
 * Builds the system-agent polling request on top of AgentPollingConfigurationRequest. Only the
 * host-and-port constructor adds the systemagentpolling path segment to the URL; the other three
 * constructors leave the URL to the parent. Its extra data sits in the inherited payload under
 * three keys: a list of system agent operations, a map from Long keys to operation status, and a
 * stop-reporting flag. The public setters and getters go through private helpers that put and get
 * payload entries, so a getter only sees values written by a setter or loaded by the parent.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.SystemAgentOperation;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;
import com.fenvetra.ee.util.string.StringOperations;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class SystemAgentPollingConfigurationRequest extends AgentPollingConfigurationRequest
{
    private static final String SYSTEM_AGENT_OPERATIONS = "system-agent-operations";
    private static final String SYSTEM_AGENT_OPERATIONS_STATUS = "system-agent-operations-status";
    public static String SYSTEM_AGENT_POLLING_REQUEST_SUFFIX = "systemagentpolling";
    public static final String STOP_AGENT_REPORTING = "stop-agent-from-reporting";

    /**
     * Collections.emptyList is shared and immutable, so a caller of getSystemAgentOperations must
     * not add to the list it gets back when nothing was set.
     */
    private static final List<SystemAgentOperation> EMPTY_LIST = Collections.emptyList();

    public SystemAgentPollingConfigurationRequest(String controllerHost, int port, String machineId, ILogger logger)
    {
        super(controllerHost, port, machineId, logger);
        url += "/" + SYSTEM_AGENT_POLLING_REQUEST_SUFFIX;
    }

    public SystemAgentPollingConfigurationRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException
    {
        super(response, logger);
    }

    public SystemAgentPollingConfigurationRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException
    {
        super(servletRequest, logger);
    }

    public SystemAgentPollingConfigurationRequest(ILogger logger) throws RequestReadException
    {
        super(logger);
    }


    @Override
    protected String getName() 
    {
        return "System Agent Config";
    }

    public void setSystemAgentOperations(List<SystemAgentOperation> operations)
    {
        setPayloadParam(SYSTEM_AGENT_OPERATIONS, operations);
    }

    public List<SystemAgentOperation> getSystemAgentOperations()
    {
        Object list = getPayloadParam(SYSTEM_AGENT_OPERATIONS);
        if (list != null)
        {
            // The cast is unchecked: whatever the payload holds under this key is returned as a
            // list of operations.
            return (List<SystemAgentOperation>) list;
        }
        return EMPTY_LIST;
    }

    public void setSystemAgentOperationStatus(Map<Long, AppAgentOperationStatus> operationStatusMap) {
        setPayloadParam(SYSTEM_AGENT_OPERATIONS_STATUS, operationStatusMap);
    }

    public Map<Long, AppAgentOperationStatus> getSystemAgentOperationStatus() {
        // No default is supplied here, so the result is null when no status map was set, unlike
        // the operations getter.
        return (Map<Long, AppAgentOperationStatus>) getPayloadParam(SYSTEM_AGENT_OPERATIONS_STATUS);
    }

    public void setStopAgentFromReporting(boolean stopReporting)
    {
        setPayloadParam(STOP_AGENT_REPORTING, stopReporting);
    }

    public boolean isStopAgentFromReporting()
    {
        // The flag defaults to false when no value for it is readable from the payload.
        return getPayloadParamBooleanValue(STOP_AGENT_REPORTING, false);
    }

    private String getPayloadParamStringValue(String paramName)
    {
        Object payloadParamVal = getPayloadParam(paramName);
        // String.valueOf turns a missing entry into the text null rather than a null reference, so
        // the boolean parser always receives a string.
        return String.valueOf(payloadParamVal);
    }

    private Object getPayloadParam(String paramName)
    {
        return payload.get(paramName);
    }

    private void setPayloadParam(String paramName, Object value)
    {
        payload.put(paramName, value);
    }

    private boolean getPayloadParamBooleanValue(String paramName, boolean defaultValue)
    {
        String paramStringValue = getPayloadParamStringValue(paramName);
        return StringOperations.safeParseBoolean(paramStringValue, defaultValue);
    }
}
