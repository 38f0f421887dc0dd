package com.fenvetra.ee.agent.util.shared.bounded.collections.safety;

import com.fenvetra.ee.agent.commonservices.eventgeneration.IEventGenerationService;
import com.fenvetra.ee.agent.util.log4j.IADLogger;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.collections.bounded.IBoundedCollection;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.system.SystemUtilsTranslateable;

import java.util.HashMap;
import java.util.Map;

public abstract class ASharedCustomAction implements ICustomAction {
    /**
     * The name of the property which controls the follow-up task delay in minutes.
     */
    private static final String ACTION_FOLLOW_UP_DELAY_PROPERTY = "action-follow-up-delay";

    /**
     * Currently the default is 5 minutes.
     */
    private static long DEFAULT_FOLLOW_UP_DELAY_IN_MINUTES;

    static {
        DEFAULT_FOLLOW_UP_DELAY_IN_MINUTES = SystemUtilsTranslateable.getLongProperty(ACTION_FOLLOW_UP_DELAY_PROPERTY, 5);
    }

    /**
     * The delay (in seconds) prior to checking if it is safe to lower the barrier
     */
    protected long followUpDelayInSeconds = DEFAULT_FOLLOW_UP_DELAY_IN_MINUTES * 60;

    /**
     * Reference to the runtime's event service.
     */
    private final IEventGenerationService eventService;

    /**
     * Runtime scheduled executor
     */
    private final IAgentScheduledExecutorService scheduler;

    /**
     * Description of the "raise" action to be taken
     */
    protected final String raiseBarrierDesc;

    /**
     * Description of the "lower" action to be taken
     */
    protected final String lowerBarrierDesc;

    /**
     * The status of the barrier (<b>false</b> means that the barrier is lowered)
     */
    protected volatile boolean barrierRaised;


    /**
     * Override flag: when set, attempts to raise the barrier are ignored.
     */
    protected volatile boolean disabled;

    /**
     * This future is used when a follow up task has been scheduled. We allow this to be known so that it can be
     * cancelled if needed.
     */
    protected volatile IAgentScheduledFuture followUpFuture;

    private static final String CURRENT_SIZE = "current size";
    private static final String MAX_SIZE = "max size";
    private static final String PROPERTY_NAME = "property name";
    private static final String SERVICE_NAME = "service name";


    protected ASharedCustomAction(IEventGenerationService eventService, IAgentScheduledExecutorService scheduler,
                                  String raiseBarrierDesc, String lowerBarrierDesc) {
        this.eventService = eventService;
        this.scheduler = scheduler;
        this.raiseBarrierDesc = raiseBarrierDesc;
        this.lowerBarrierDesc = lowerBarrierDesc;
    }

    /**
     * Get a handle to the runtime's {@link IADLogger}
     *
     * @return the {@link IADLogger}
     */
    protected abstract IADLogger getLogger();

    /**
     * Performs the work to raise the barrier.
     *
     * @param collection the collection upon which the action will perform its work
     */
    protected abstract void raiseBarrier(IBoundedCollection collection);

    /**
     * Performs the work to lower the barrier.
     *
     * @param collection the collection upon which the action will perform its work
     */
    protected abstract void lowerBarrier(IBoundedCollection collection);

    /**
     * Override this method to define what constitutes a safe condition to lower the
     * barrier.  The separate entry point is provided so that you can apply
     * a boundary to avoid thrashing when raising and lowering the barrier for a collection which
     * is repeatedly at the boundary of the allowed size.
     *
     * @return true if it is safe to lower the barrier, false otherwise.
     */
    protected boolean isSafeToLowerBarrier(IBoundedCollection collection) {
        return collection.getCurrentSize() < collection.getBoundsEnforcer().getUpperLimit();
    }

    public synchronized void aboveCapacity(IBoundedCollection collection) {
        if (barrierRaised) {
            getLogger().debugParams("[{}] was already called, this invocation will be skipped", raiseBarrierDesc);
            return;
        }
        if (disabled) {
            getLogger().info("Attempt to [" + raiseBarrierDesc + "] ignored as the override flag is set");
            return;
        }
        notifyAndRaiseBarrier(collection);
        scheduleFollowUp(collection);
    }

    /**
     * Set up the follow up task to lower the barrier
     *
     * @param collection the collection upon which the action will perform its work
     */
    private void scheduleFollowUp(IBoundedCollection collection) {
        getLogger().debugParams("Scheduling follow-up task to attempt to un-{}", raiseBarrierDesc);
        FollowUpTask followUpTask = new FollowUpTask(this, collection);
        followUpFuture = scheduler.schedule(followUpTask, followUpDelayInSeconds, AgentTimeUnit.SECONDS);
    }

    private void notifyAndRaiseBarrier(IBoundedCollection collection) {
        String eventMessage = String.format("[%s] triggered due to [%s]", raiseBarrierDesc, ActionEventType.ABOVE_CAPACITY.toString());
        sendEvent(eventMessage, collection);
        getLogger().debugParams("Performing: {}", eventMessage);
        raiseBarrier(collection);
        barrierRaised = true;
    }

    private void notifyAndLowerBarrier(IBoundedCollection collection) {
        String eventMessage = String.format("[%s] triggered due to [%s]", lowerBarrierDesc, ActionEventType.BELOW_CAPACITY);
        sendEvent(eventMessage, collection);
        getLogger().debugParams("Performing: {}", eventMessage);
        lowerBarrier(collection);
        barrierRaised = false;
    }

    /**
     * This task is scheduled to execute according to a pre-determined schedule.
     */
    protected final static class FollowUpTask implements IAgentRunnable {

        private final ASharedCustomAction action;
        private final IBoundedCollection collection;

        public FollowUpTask(ASharedCustomAction action, IBoundedCollection collection) {
            this.action = action;
            this.collection = collection;
        }

        public void run() {
            if (action.isSafeToLowerBarrier(collection)) {
                action.notifyAndLowerBarrier(collection);
            } else {
                // nope, we're still out of whack.
                final String message = String.format("Collection still at or above capacity. Will re-check in %s minute(s)", DEFAULT_FOLLOW_UP_DELAY_IN_MINUTES);
                action.sendEvent(message, collection);
                action.getLogger().debug(message);
                action.scheduleFollowUp(collection);
            }
        }
    }

    public boolean isBarrierRaised() {
        return barrierRaised;
    }


    /**
     * Resets follow up task and state.
     */
    public void reset() {
        if (followUpFuture != null) {
            // Cancel active future if present
            followUpFuture.cancel(true);
            followUpFuture = null;
        }
        barrierRaised = false;
    }

    /**
     * Send an event related to the specified collection
     *
     * @param eventMessage the message to include in the event
     * @param collection   the collection associated with the event that will be sent
     */
    private void sendEvent(String eventMessage, IBoundedCollection collection) {
        final String boundsPropertyName = collection.getBoundsEnforcer().getBoundsPropertyName();
        final String serviceName = collection.getBoundsEnforcer().getBoundsServiceName();
        final int currentSize = collection.getCurrentSize();
        final int upperLimit = collection.getBoundsEnforcer().getUpperLimit();
        final Map<String, String> details = new HashMap<String, String>();
        details.put(SERVICE_NAME, serviceName);
        details.put(PROPERTY_NAME, boundsPropertyName);
        details.put(CURRENT_SIZE, String.valueOf(currentSize));
        details.put(MAX_SIZE, String.valueOf(upperLimit));
        final String message = String.format("%s - Collection [%s]: currentSize=%d, upperLimit=%d, serviceName=%s, boundsPropertyName=%s",
                eventMessage,
                ReflectionUtilityCommon.getName(collection.getClass()),
                currentSize, upperLimit,
                serviceName,
                boundsPropertyName);
        getLogger().info(message);
        AgentEventData event = new AgentEventData(ClockUtils.getCurrentTime(), NotificationSeverity.WARN, EventType.AGENT_EVENT, details, message);
        event.setSubType("Transaction Monitoring Paused");
        eventService.addApplicationEvent(event);
    }

    /**
     * Internal class to define application specific events
     */
    protected static class ActionEventType {
        public static final ActionEventType ABOVE_CAPACITY = new ActionEventType("Collection size above capacity");
        public static final ActionEventType BELOW_CAPACITY = new ActionEventType("Collection size below capacity");

        /*
         * The string representation for a given instance of the {@link ActionEventType}.
         */
        private String text;


        private ActionEventType(String text) {
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }
}
