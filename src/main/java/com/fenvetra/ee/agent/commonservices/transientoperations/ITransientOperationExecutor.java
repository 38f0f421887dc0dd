package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.events.TransientEventData;

import java.util.List;

public interface ITransientOperationExecutor {

    /**
     * Retrieves type of run time instrumentation operations that the executor can service
     *
     * @return type of operations
     */
    TransientOperationConstants.OPERATIONS getOperationType();


    /**
     * Returns <code>true</code> if there are any ongoing run time instrumentation operations serviced by the executor
     *
     * @return <code>true</code> if there are any ongoing run time instrumentation operations
     */
    boolean isOperationActive();

    /**
     * Returns a list of events for the run time instrumentation operations serviced by the executor
     *
     * @return a list of events for the run time instrumentation operations
     */

    List<TransientEventData> getEventsToSend();
}
