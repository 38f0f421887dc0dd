// Stands in for the host agent's bytecode-instrumentation engine (its run-time instrumentation session handlers): takes the operations, applies nothing, answers each with its own ids.
package com.fenvetra.ee.standin;

import com.fenvetra.ee.agent.commonservices.transientoperations.ITransientSessionOperationCallback;
import com.fenvetra.ee.agent.commonservices.transientoperations.ITransientSessionOperationsHandler;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.events.ITransientOperationInfo;
import com.fenvetra.ee.events.TransientEventData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InstrumentationEngineSessionHandler implements ITransientSessionOperationsHandler {

    private final SESSION_TYPE sessionType;
    private volatile String sessionID;

    public InstrumentationEngineSessionHandler(SESSION_TYPE sessionType) {
        this.sessionType = sessionType;
    }

    public SESSION_TYPE getTransientOperationsSessionType() {
        return sessionType;
    }

    public Set<TransientEventData> executeOperationsSynchronously(Set<ITransientOperationInfo> operations) {
        Set<TransientEventData> results = new HashSet<TransientEventData>();
        for (ITransientOperationInfo operation : operations) {
            results.add(executeOperationSynchronously(operation));
        }
        return results;
    }

    public TransientEventData executeOperationSynchronously(ITransientOperationInfo operation) {
        TransientEventData result = new TransientEventData();
        result.setSessionType(operation.getSessionType());
        result.setSessionId(operation.getSessionId());
        result.setOpId(operation.getOpId());
        result.setOperation(operation.getOperation());
        return result;
    }

    public void executeOperationsAsynchronously(Set<ITransientOperationInfo> operations, ITransientSessionOperationCallback callback) {
        callback.addOperationResults(sessionType, executeOperationsSynchronously(operations));
    }

    public void executeOperationAsynchronously(ITransientOperationInfo operation, ITransientSessionOperationCallback callback) {
        callback.addOperationResults(sessionType, Collections.singleton(executeOperationSynchronously(operation)));
    }

    public void startSession(String sessionID) {
        this.sessionID = sessionID;
    }

    public void endSession(String sessionID) {
        if (sessionID != null && sessionID.equals(this.sessionID)) {
            this.sessionID = null;
        }
    }

    public String getSessionID() {
        return sessionID;
    }

    public boolean isTransientOperationsSessionActive() {
        return sessionID != null;
    }

    public List<TransientEventData> getEventsToSend() {
        return Collections.emptyList();
    }
}
