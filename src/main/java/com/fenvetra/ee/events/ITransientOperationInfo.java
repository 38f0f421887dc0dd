package com.fenvetra.ee.events;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;

/**
 * Interface of data supplied by an AgentEventData object in respect of a Transient Operation
 */
public interface ITransientOperationInfo {

    /**
     * Session type
     *
     * @return session type
     */
    String getSessionType();

    void setSessionType(final String sessionType);

    /**
     * Session id
     *
     * @return session id
     */
    String getSessionId();

    void setSessionId(final String sessionId);

    /**
     * Has error occured?
     *
     * @return if an error has occured
     */
    boolean hasErrorOccurred();

    String getExceptionMessage();

    /**
     * Get data
     *
     * @return data array
     */
    ITransientOperationResult[] getData();

    /**
     * Should we run this operation asynchronously or not
     *
     * @return whether we should execute this operation asynchronously
     */
    boolean shouldExecuteAsynchronously();

    /**
     * Get the status of the operation
     *
     * @return the status of the operation
     */
    String getStatus();

    /**
     * Get the operation type
     *
     * @return the operation type
     */
    String getOperation();

    /**
     * Get the parameter list
     *
     * @return the parameter list
     */
    ITransientOperationParameters[] getNvpList();


    void setData(final ITransientOperationResult[] results);

    void setOperation(final String operation);

    void setNvpList(final ITransientOperationParameters[] params);

    String getOpId();

    void setOpId(final String opId);

    void setExceptionMessage(final String errMsg);


}
