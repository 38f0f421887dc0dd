/*
 * Carries the outcome of one transient operation: the operation name, an array of results, a
 * timestamp, a status string, an error flag with its message, a separate error-details result and
 * whether it was sent to the agent. It is a plain mutable bean with no validation or defaults, so
 * until set the flags are false, timeStamp is 0 and references are null. toString renders the
 * result array through ArrayUtils.arrayFriendlyToString, not by array identity.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.util.collections.ArrayUtils;

public class TransientData {
    private String operation;
    /**
     * May be null or empty; nothing here checks it, and toString passes it as is to
     * ArrayUtils.arrayFriendlyToString.
     */
    private ITransientOperationResult[] data;
    private long timeStamp;
    private String status;
    private boolean errorOccured;
    private String exceptionMessage;
    private boolean sentToAgent;
    /**
     * Kept apart from data, so an error result does not have to sit in the normal result array.
     */
    private ITransientOperationResult errorDetails;

    public boolean isErrorOccured() {
        return errorOccured;
    }

    public void setErrorOccured(boolean errorOccured) {
        this.errorOccured = errorOccured;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public ITransientOperationResult[] getData() {
        return data;
    }

    public void setData(ITransientOperationResult[] data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSentToAgent(boolean sentToAgent) {
        this.sentToAgent = sentToAgent;
    }

    public boolean isSentToAgent() {
        return sentToAgent;
    }

    public ITransientOperationResult getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(ITransientOperationResult errorDetails) {
        this.errorDetails = errorDetails;
    }

    @Override
    public String toString() {
        // errorDetails is printed straight after data, not in declaration order, so the two result
        // fields appear side by side.
        return "TransientData{" +
                "operation='" + operation + '\'' +
                ", data=" + ArrayUtils.arrayFriendlyToString(data) +
                ", errorDetails=" + errorDetails +
                ", timeStamp=" + timeStamp +
                ", status='" + status + '\'' +
                ", errorOccured=" + errorOccured +
                ", exceptionMessage='" + exceptionMessage + '\'' +
                ", sentToAgent=" + sentToAgent +
                '}';
    }
}
