package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.events.TransientEventData;

import java.util.Set;

/**
 * Takes the results of operations a session handler ran asynchronously, to be sent to the controller.
 */
public interface ITransientSessionOperationCallback {

    void addOperationResults(TransientOperationConstants.SESSION_TYPE sessionType, Set<TransientEventData> eventsToSend);
}
