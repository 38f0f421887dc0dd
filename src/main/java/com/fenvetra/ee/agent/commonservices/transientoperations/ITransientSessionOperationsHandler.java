package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.events.ITransientOperationInfo;
import com.fenvetra.ee.events.TransientEventData;

import java.util.List;
import java.util.Set;

public interface ITransientSessionOperationsHandler {

    /**
     * Returns the session type for the transient operations.
     *
     * @return session type for the transient operations.
     */
    TransientOperationConstants.SESSION_TYPE getTransientOperationsSessionType();


    /**
     * Executes a group of run time instrumentation operations synchronously.
     *
     * @param receivedTransientOperations set of run time instrumentation operations to execute
     * @return event information related to the execution of the run time instrumentation operations
     */
    Set<TransientEventData> executeOperationsSynchronously(Set<ITransientOperationInfo> receivedTransientOperations);


    /**
     * Executes a single run time instrumentation operation synchronously.
     *
     * @param receivedTransientOperation the run time instrumentation operation to execute
     * @return event information related to the execution of the run time instrumentation operation
     */
    TransientEventData executeOperationSynchronously(ITransientOperationInfo receivedTransientOperation);


    /**
     * Executes a group of run time instrumentation operations asynchronously.
     *
     * @param receivedTransientOperations set of run time instrumentation operations to execute
     * @param callback                    callback called upon completion of the operation
     */
    void executeOperationsAsynchronously(Set<ITransientOperationInfo> receivedTransientOperations, ITransientSessionOperationCallback callback);

    /**
     * Executes a single run time instrumentation operation asynchronously.
     *
     * @param receivedTransientOperation the run time instrumentation operation to execute
     * @param callback                   callback called upon completion of the operation
     */
    void executeOperationAsynchronously(ITransientOperationInfo receivedTransientOperation, ITransientSessionOperationCallback callback);

    /**
     * Start a session for the operations.
     *
     * @param sessionID ID of session to start.
     */
    void startSession(String sessionID);

    /**
     * End the session for the operations.
     *
     * @param sessionID ID of the session to end.
     */
    void endSession(String sessionID);

    /**
     * Return an ID of the session for this operations.
     *
     * @return the session ID.
     */
    String getSessionID();

    /**
     * Return <code>true</code> if the session is currently active.
     *
     * @return <code>true</code> if the session is currently active.
     */
    boolean isTransientOperationsSessionActive();

    /**
     * Get list of event to send to the Controller.
     *
     * @return list of events to send.
     */
    List<TransientEventData> getEventsToSend();
}
