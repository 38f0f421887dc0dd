package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.util.collections.CollectionHelper;

/**
 * Event data additionally containing transient information.
 */
public class TransientEventData extends AgentEventData implements ITransientOperationInfo, SingularitySerializable {
    private static final long serialVersionUID = 1L;
    private String sessionId;
    private String sessionType;
    private String exceptionMessage;
    private ITransientOperationResult[] data;
    private ITransientOperationResult errorDetails;
    private String operation;
    private ITransientOperationParameters[] nvp;
    private long nodeId;
    private String opId;
    private String transientBTSessionId;
    private String transientBTSessionOperationId;

    /**
     * @return operation id
     */
    public String getOpId() {
        return opId;
    }

    /**
     * Set the operation id
     *
     * @param opId operation id
     */
    public void setOpId(String opId) {
        this.opId = opId;
    }

    /**
     * Set exception message
     *
     * @param errMsg error message
     */
    public void setExceptionMessage(String errMsg) {
        this.exceptionMessage = errMsg;
    }

    /**
     * Get node id
     *
     * @return node id
     */
    public long getNodeId() {
        return nodeId;
    }

    /**
     * Set node id
     *
     * @param nodeId id
     */
    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Session type
     *
     * @return session type
     */
    public String getSessionType() {
        return sessionType;
    }

    /**
     * Set the session type
     *
     * @param sessionType session type
     */
    public void setSessionType(final String sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * Session id
     *
     * @return session id
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Set session id
     *
     * @param sessionId session id
     */
    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Has error occured?
     *
     * @return if an error has occured
     */
    public boolean hasErrorOccurred() {
        return exceptionMessage != null || errorDetails != null;
    }

    /**
     * Get error message
     *
     * @return error message
     */
    public String getExceptionMessage() {
        return exceptionMessage;
    }

    /**
     * Get data
     *
     * @return data array
     */
    public ITransientOperationResult[] getData() {
        return data;
    }

    /**
     * Should we run this operation asynchronously or not
     *
     * @return whether we should execute this operation asynchronously
     */
    public boolean shouldExecuteAsynchronously() {
        return false;
    }

    /**
     * Get the status of the operation
     *
     * @return the status of the operation
     */
    public String getStatus() {
        return null;
    }

    /**
     * Get the operation type
     *
     * @return the operation type
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Set the operation
     *
     * @param operationName operation name
     */
    public void setOperation(final String operationName) {
        this.operation = operationName;
    }

    /**
     * Get the parameter list
     *
     * @return the parameter list
     */
    public ITransientOperationParameters[] getNvpList() {
        return nvp;
    }

    /**
     * Set the nvpList
     *
     * @param params nvp list
     */
    public void setNvpList(final ITransientOperationParameters[] params) {
        this.nvp = params;
    }

    /**
     * Set data
     *
     * @param data data
     */
    public void setData(final ITransientOperationResult[] data) {
        this.data = data;
    }

    /**
     * Get stored error details
     *
     * @return error details
     */
    public ITransientOperationResult getErrorDetails() {
        return errorDetails;
    }

    /**
     * Set error details
     *
     * @param errorDetails error details
     */
    public void setErrorDetails(ITransientOperationResult errorDetails) {
        this.errorDetails = errorDetails;
    }

    public String getTransientBTSessionId() {
        return transientBTSessionId;
    }

    public void setTransientBTSessionId(String transientBTSessionId) {
        this.transientBTSessionId = transientBTSessionId;
    }

    public String getTransientBTSessionOperationId() {
        return transientBTSessionOperationId;
    }

    public void setTransientBTSessionOperationId(String transientBTSessionOperationId) {
        this.transientBTSessionOperationId = transientBTSessionOperationId;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "TransientEventData{" +
                "sessionType='" + sessionType + '\'' +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", data=" + CollectionHelper.arrayToString(data) +
                ", status='" + '\'' +
                ", operation='" + operation + '\'' +
                ", nvp=" + CollectionHelper.arrayToString(nvp) +
                ", nodeId=" + nodeId +
                ", opId='" + opId + '\'' +
                ", transientBTSessionOperationId='" + transientBTSessionOperationId + '\'' +
                "} " + super.toString();
    }

    public String toShortString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransientEventData{");
        sb.append(" operation [").append(operation).append("]");
        sb.append(", opId [").append(opId).append("]");
        sb.append(", nvp = [").append(CollectionHelper.arrayToString(nvp)).append("]");
        sb.append('}');
        return sb.toString();
    }
}
