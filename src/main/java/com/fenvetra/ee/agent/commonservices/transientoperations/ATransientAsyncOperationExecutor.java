/*
 * Base for transient operations that finish through a later callback instead of returning a result
 * at once. It keeps the state of the operation in flight in an atomic reference: a subclass stores
 * a memento when an operation starts, reads it back when the callback arrives, and resets it to
 * null when done. isOperationActive is true exactly while that reference is non-null, so every
 * finished or abandoned operation needs a reset, or the executor keeps reporting itself active.
 */
package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.agent.util.log4j.IADLogger;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.events.ITransientOperationInfo;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ATransientAsyncOperationExecutor extends ATransientOperationExecutor implements ITransientAsyncOperationExecutable {
    private final AtomicReference<TransientAsyncOperationStateMomento> activeAsyncOperationStateRef =
            new AtomicReference<TransientAsyncOperationStateMomento>(null);

    public ATransientAsyncOperationExecutor(TransientOperationConstants.OPERATIONS operationType,
                                            ITransientSessionOperationsHandler sessionOperationsHandler, IADLogger logger) {
        super(operationType, sessionOperationsHandler, logger);
    }

    @Override
    public boolean isOperationActive() {
        return (activeAsyncOperationStateRef.get() != null);
    }

    @Override
    public void handleDeferredTransientOperationCallback(Object... eventObject) {
    }

    /**
     * Replaces any state already stored, so the previous operation's callback and session are no
     * longer reachable from here.
     */
    protected void setActiveAsyncOperationState(TransientAsyncOperationStateMomento activeAsyncOperationState) {
        this.activeAsyncOperationStateRef.set(activeAsyncOperationState);
    }

    protected TransientAsyncOperationStateMomento getActiveAsyncOperationState() {
        return this.activeAsyncOperationStateRef.get();
    }

    protected void resetActiveAsyncOperationState() {
        this.activeAsyncOperationStateRef.set(null);
    }

    /**
     * The operation being awaited, the callback that receives its results and the live-mode
     * session it belongs to, all fixed at construction; subclasses extend it with their own state.
     */
    protected static abstract class TransientAsyncOperationStateMomento {
        private final ITransientOperationInfo activeTransientOperationInfo;
        private final ITransientSessionOperationCallback callback;
        private final String transientLiveModeSessionId;

        protected TransientAsyncOperationStateMomento(ITransientOperationInfo activeTransientOperationInfo,
                                                   ITransientSessionOperationCallback callback, String transientLiveModeSessionId) {
            this.activeTransientOperationInfo = activeTransientOperationInfo;
            this.callback = callback;
            this.transientLiveModeSessionId = transientLiveModeSessionId;
        }

        public ITransientSessionOperationCallback getCallback() {
            return callback;
        }

        public ITransientOperationInfo getActiveTransientOperationInfo() {
            return activeTransientOperationInfo;
        }

        public String getTransientLiveModeSessionId() {
            return transientLiveModeSessionId;
        }
    }
}
