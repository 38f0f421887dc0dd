/*
 * Common base for executors of one transient operation type: it stores the operation type, the
 * owning session handler and the logger, and records once whether debug logging is on. Subclasses
 * report pending events through getEventsToSend and build reply events with
 * createTransientEventResponseData.
 */
package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.agent.util.log4j.IADLogger;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.events.TransientEventData;

import java.util.ArrayList;
import java.util.List;

public abstract class ATransientOperationExecutor implements ITransientOperationExecutor {

    protected final IADLogger logger;
    protected boolean isDebugEnabled;
    private ITransientSessionOperationsHandler transientSessionOperationsHandler;
    private final TransientOperationConstants.OPERATIONS operationType;
    /**
     * One list shared by all executors; the default getEventsToSend returns it to mean no pending
     * events.
     */
    protected static List<TransientEventData> EMPTY_EVENTS_TO_SEND = new ArrayList<TransientEventData>();

    public ATransientOperationExecutor(TransientOperationConstants.OPERATIONS operationType,
                                       ITransientSessionOperationsHandler transientSessionOperationsHandler,
                                       IADLogger logger) {
        this.logger = logger;
        // Read once here; later changes to the logger's debug level are not seen.
        this.isDebugEnabled = logger.isDebugEnabled();
        this.transientSessionOperationsHandler = transientSessionOperationsHandler;
        this.operationType = operationType;
    }

    public List<TransientEventData> getEventsToSend() {
        return EMPTY_EVENTS_TO_SEND;
    }

    public TransientOperationConstants.OPERATIONS getOperationType() {
        return operationType;
    }

    /**
     * Builds a reply event holding only the session type, session ID and operation ID; callers add
     * any payload.
     */
    protected static TransientEventData createTransientEventResponseData(String sessionType, String sessionId, String operationId) {
        TransientEventData transientEventData = new TransientEventData();

        transientEventData.setSessionType(sessionType);
        transientEventData.setSessionId(sessionId);
        transientEventData.setOpId(operationId);

        return transientEventData;
    }

    public ITransientSessionOperationsHandler getTransientSessionOperationsHandler() {
        return transientSessionOperationsHandler;
    }
}
