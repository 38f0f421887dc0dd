package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.events.ITransientOperationInfo;

public interface ITransientAsyncOperationExecutable {

    public void executeOperationAsynchronously(ITransientOperationInfo operationInfo,
                                               ITransientSessionOperationCallback callback);

    /**
     * Explicitly wake-up mechanism to notify listener(s) of asynchronous callback.
     *
     * @param eventObject generic objects
     */
    public boolean handleTransientOperationCallback(Object... eventObject);

    /**
     * Explicitly wake-up mechanism to notify listener(s) that the asynchronous callback for an active transient operation
     * is being deferred.
     */
    public void handleDeferredTransientOperationCallback(Object... eventObject);

    /**
     * @return Checks if the operation is waiting for asynchronous callback.
     *         NOTE: Implementations should be thread safe.
     */
    public boolean isWaitingForCallback(String transientOperationsSessionId);

    public void stopActiveOperation();
}
