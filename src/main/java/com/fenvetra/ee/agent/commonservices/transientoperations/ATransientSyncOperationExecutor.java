/*
 * Base for transient operations that complete on the calling thread, so none is ever reported
 * active. It only passes the operation type, session handler and logger through to the common
 * executor base, which stores them for subclasses.
 */
package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.agent.util.log4j.IADLogger;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;

public abstract class ATransientSyncOperationExecutor extends ATransientOperationExecutor implements ITransientSynchOperationExecutable {
    public ATransientSyncOperationExecutor(TransientOperationConstants.OPERATIONS operationType,
                                           ITransientSessionOperationsHandler sessionOperationsHandler,
                                           IADLogger logger) {
        super(operationType, sessionOperationsHandler, logger);
    }

    @Override
    public boolean isOperationActive() {
        // By definition, a sync task may not be active
        return false;
    }
}
