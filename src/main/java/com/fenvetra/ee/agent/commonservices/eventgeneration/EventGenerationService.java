/*
 * Buffers agent events in three queues (application, BT snapshot and machine snapshot) and
 * publishes them as one timeslice batch on each scheduled run. The add methods drop input while
 * generation is disabled. Except for the IgnoreLimits variants, they also drop input once the
 * combined queue size exceeds the configured cap, and BT events have a further per-BT counter. The
 * constructor schedules an EventPublisher. Each run drains what is queued, shifts timestamps by
 * the controller skew, appends the batch to a retention list of at most five timeslices, and sends
 * that list oldest-first through the subscriber until one send fails. flush cancels the schedule
 * and runs one last publish if events are still queued.
 */
package com.fenvetra.ee.agent.commonservices.eventgeneration;

import com.fenvetra.ee.agent.commonservices.eventgeneration.events.EventsForTimeslice;
import com.fenvetra.ee.agent.commonservices.eventgeneration.events.IEventSubscriber;
import com.fenvetra.ee.agent.commonservices.eventgeneration.events.InternalEventGenerator;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.ControllerTimeSkewSnapshot;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.IControllerTimeSkewHandler;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.BTEventData;
import com.fenvetra.ee.events.MachineEventData;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.clock.ClockUtilsHelper;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.collections.ILinkedList;
import com.fenvetra.ee.util.collections.LinkedListImpl;
import com.fenvetra.ee.util.collections.bounded.SharedBoundedArrayList;
import com.fenvetra.ee.util.collections.bounded.SharedBoundedConcurrentLinkedQueue;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.javaspecific.collections.ADConcurrentHashMap;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.system.SystemUtilsTranslateable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Service that is used by the infrastructure to write events to the server.
 *
 */
public class EventGenerationService implements IEventGenerationService {

    private final ILogger logger;
    /**
     * Default for the combined cap, overridable by an integer system property read in the
     * constructor. The checks use >, so limited adds are accepted while the size is 0..100, and up
     * to 101 events can be queued.
     */
    private static final int MAX_EVENT_SIZE_FOR_TIMESLICE = 100;
    /**
     * Per-BT cap per timeslice, also compared with >: counter values 0..20 pass and are
     * incremented, so a BT gets 21 limited events before rejection.
     */
    private static final int MAX_EVENT_SIZE_FOR_BT_FOR_TIMESLICE = 20;

    /**
     * Key under which the internal generator tracks the cap-reached event, so that event is
     * rate-limited rather than raised on every dropped add.
     */
    private static final String EVENT_CAP_REACHED_KEY = "eventLimitReached";
    /**
     * Holds events that are not BT or machine snapshot events
     */
    private final ConcurrentLinkedQueue<AgentEventData> applicationEvents =
            new SharedBoundedConcurrentLinkedQueue<AgentEventData>(500);
    /**
     * Holds the BT count for a particular BT ID
     */
    private final ADConcurrentHashMap<Long, IAgentAtomicInteger> btCounter = new ADConcurrentHashMap<Long, IAgentAtomicInteger>();

    /**
     * Holds BT snapshot events
     */
    private final ConcurrentLinkedQueue<BTEventData> btEvents =
            new SharedBoundedConcurrentLinkedQueue<BTEventData>(500);

    /**
     * Holds machine snapshot events
     */
    private final ConcurrentLinkedQueue<MachineEventData> machineEvents =
            new SharedBoundedConcurrentLinkedQueue<MachineEventData>(500);

    private final int maxEventSize;
    private final int maxBTEventSize;

    private final InternalEventGenerator internalEventGenerator;
    private IEventSubscriber eventSubscriber;
    private final IControllerTimeSkewHandler skewHandler;

    /**
     * Volatile so a hotDisable call on one thread is seen by add methods on other threads without
     * locking.
     */
    private volatile boolean blockEventGeneration;

    /**
     * Number of undelivered timeslice batches kept for retry; once the list holds this many, the
     * oldest is dropped before a new batch is added.
     */
    private static final int MAX_TIMESLICES_TO_RETAIN_AND_RETRY = 5;
    @SuppressWarnings("unchecked")
    private final ILinkedList<EventsForTimeslice> retentionQueue;

    private final EventPublisher eventPublisher;
    /**
     * Kept so flush can cancel the periodic publisher before shutdown.
     */
    private final IAgentScheduledFuture eventPublisherFuture;

    /**
     * publishFrequency is in milliseconds and serves as both the initial delay and the delay
     * between runs. Scheduling happens here, so the first run can start before setEventSubscriber
     * is called, and the subscriber must be set before a run reaches publishing.
     */
    public EventGenerationService(ILogger logger, int publishFrequency, IAgentScheduledExecutorService scheduler,
                                  IControllerTimeSkewHandler skewHandler) {
        this.logger = logger;
        this.skewHandler = skewHandler;
        this.maxEventSize = SystemUtilsTranslateable.getIntProperty("appdynamics.agent.maxEvents",
                                                                    MAX_EVENT_SIZE_FOR_TIMESLICE);
        this.maxBTEventSize = MAX_EVENT_SIZE_FOR_BT_FOR_TIMESLICE;
        // The generator gets this service back; throwEventCapReachedEvent uses it to emit and
        // rate-limit the cap event.
        this.internalEventGenerator = new InternalEventGenerator(this);
        this.retentionQueue = new LinkedListImpl<EventsForTimeslice>();
        this.eventPublisher = new EventPublisher(this);
        // Scheduled last because the task reads the queues, retentionQueue and skewHandler, which
        // must all be assigned before it can run.
        eventPublisherFuture = scheduler.scheduleWithFixedDelay(eventPublisher,
                                                                publishFrequency,
                                                                publishFrequency,
                                                                AgentTimeUnit.MILLISECONDS);

        if (logger.isDebugEnabled()) {
            logger.debug("Started Event Service Publish Frequency [" + publishFrequency + "]");
        }
    }

    public void setEventSubscriber(IEventSubscriber eventSubscriber) {
        this.eventSubscriber = eventSubscriber;
    }

    /**
     * The flag is set before the queues are cleared so that new adds return early while they are
     * emptied. Batches already moved to the retention list are untouched and are still sent.
     */
    public void hotDisable() {
        this.blockEventGeneration = true;
        this.clearEventQueues();
    }

    public void hotEnable() {
        blockEventGeneration = false;
    }


    /**
     * The per-BT counters are cleared with the queues, so every BT's limit restarts from zero.
     */
    private void clearEventQueues() {
        btEvents.clear();
        machineEvents.clear();
        applicationEvents.clear();
        btCounter.clear();
    }


    /**
     * Sum of the three queue sizes; this is the figure every limited add and flush compares
     * against.
     */
    private int getTotalEventSize() {
        return CollectionHelper.queueSize(applicationEvents) + CollectionHelper.queueSize(btEvents) +
                CollectionHelper.queueSize(machineEvents);
    }

    public boolean isEventQueueLimitReached() {
        return getTotalEventSize() > maxEventSize;
    }

    /**
     * For a BT not seen before, this creates and stores a zero counter as a side effect and
     * returns false; the entry stays until the counters are next cleared.
     */
    public boolean isBTEventQueueLimitReached(long btID) {
        IAgentAtomicInteger eventsForBT = getEventSizeForBT(btID);
        return eventsForBT.get() > maxBTEventSize;
    }


    public InternalEventGenerator getInternalEventGenerator() {
        return internalEventGenerator;
    }

    /**
     * Lock-free get-or-create. putIfAbsent returns the existing counter when another thread stored
     * one first, so both threads share a single counter; a null result means newSize was stored.
     */
    private IAgentAtomicInteger getEventSizeForBT(long btID) {
        IAgentAtomicInteger size = btCounter.get(btID);
        if (size == null) {
            IAgentAtomicInteger newSize = new AgentAtomicIntegerImpl(0);
            size = btCounter.putIfAbsent(btID, newSize);
            if (size == null) {
                size = newSize;
            }
        }
        return size;
    }

    /**
     * Only the disable flag stops this add; the combined cap is not checked, but the event still
     * counts toward the size that later limited adds compare against.
     */
    public void addApplicationEventIgnoreLimits(AgentEventData agentEventData){
      if (blockEventGeneration) return;

      this.applicationEvents.add(agentEventData);
    }
    
    public void addApplicationEvent(AgentEventData agentEventData) {
        if (blockEventGeneration) return;

        if (getTotalEventSize() > maxEventSize) {
            logger.warn("Dropping event as size exceeded the max events size for the timeslice [" +
                    maxEventSize + "]");
            // A rejected add raises the cap event, which is itself rate-limited per key.
            throwEventCapReachedEvent();
            return;
        }
        this.applicationEvents.add(agentEventData);
    }

    /**
     * Neither checks nor increments the per-BT counter, so these events do not use up the BT's
     * 21-event allowance.
     */
    public void addBTEventIgnoreLimits(long btID, BTEventData btEvent) {
        if (blockEventGeneration) return;
        this.btEvents.add(btEvent);
    }
    
    public void addBTEvent(long btID, BTEventData btEvent) {
        if (blockEventGeneration) return;

        // The combined cap is checked before the per-BT cap. A rejection here logs only at debug
        // level, while application and machine adds log a warning.
        if (getTotalEventSize() > maxEventSize) {
            if (logger.isDebugEnabled()) {
                logger.debug("Dropping event as size exceeded the max events size for the timeslice [" +
                        maxEventSize + "]");
            }
            throwEventCapReachedEvent();
            return;
        }
        IAgentAtomicInteger eventSize = getEventSizeForBT(btID);
        // A per-BT rejection only logs at debug level and raises no cap event.
        if (eventSize.get() > maxBTEventSize) {
            if (logger.isDebugEnabled()) {
                logger.debug("Dropping event as size exceeded the max events size for the BT in this timeslice [" +
                        maxBTEventSize + "]");
            }
            return;
        }
        // The counter is incremented before the queue add. The publisher resets all counters after
        // it drains BT events, and hotDisable resets them too.
        eventSize.incrementAndGet();
        this.btEvents.add(btEvent);
    }

    public void addMachineEvent(MachineEventData machineEventData) {
        if (blockEventGeneration) return;
        if (getTotalEventSize() > maxEventSize) {
            logger.warn("Dropping event as size exceeded the max events size for the timeslice [" +
                    maxEventSize + "]");
            throwEventCapReachedEvent();
            return;
        }
        this.machineEvents.add(machineEventData);

    }

    /**
     * Builds and sends the event only when the internal generator reports the last event under
     * this key as timed out, so a burst of rejected adds yields at most one cap event per window.
     */
    public void throwEventCapReachedEvent() {
        if (internalEventGenerator.lastEventTimedOut(EVENT_CAP_REACHED_KEY)) {
            String EVENT_CAP_REACHED =
                    "The limit of [" + maxEventSize + "] events/min for processing/sending events " +
                            "has been reached on this node.";
            logger.info("Sending event-cap-reached event as size exceeded the max events size for the " +
                    "timeslice [" + maxEventSize + "]");
            internalEventGenerator.throwCappedInternalEvent(EVENT_CAP_REACHED_KEY, EVENT_CAP_REACHED, null);
        }   
    }

    /**
     * Only the three live queues are checked here; when they hold events, the final publish runs
     * on the caller's thread, and only if cancel returns true.
     */
    public void flush() {
        //Check if events present. Since this may be the last step before shutdown we should just send remaining data.
        if (this.getTotalEventSize() > 0) {
            logger.info("Cancelling event publishing future before shutdown.");
            if (eventPublisherFuture.cancel(2000)) {
                // the scheduled publisher was cancelled - run it once manually.
                logger.info("Flushing events");
                eventPublisher.run();
            } else {
                logger.warn("Wasn't able to send events before shutting down");
            }
        } else {
            // no events to flush - just cancel.
            logger.info("No events to flush.");
            // With nothing queued, the schedule is cancelled and no final run is made.
            eventPublisherFuture.cancel(false);
        }
    }

    /**
     * Task that pushes events to the controller.
     */
    static class EventPublisher implements IAgentRunnable {
        /**
         * Back-reference through which run reads the service's queues, counters, retention list
         * and subscriber directly.
         */
        private final EventGenerationService egs;

        EventPublisher(EventGenerationService egs) {
            this.egs = egs;
        }

        /**
         * Builds one batch per call from whatever is queued at that moment, then tries to deliver
         * every retained batch in order.
         */
        public void run() {
            try {
                //Prepare to send all queued events for this timeslice
                ControllerTimeSkewSnapshot timeSkewSnapshot = egs.skewHandler.getTimeSkewSnapshot();

                // The batch is labelled with the skew-adjusted current time rounded to the minute,
                // so it matches the controller's clock and not the local one.
                long timesliceEndTimestamp = timeSkewSnapshot.adjustForSkew(ClockUtils.getCurrentTime());
                Date timestamp = ClockUtilsHelper.getDateRoundedToMinute(timesliceEndTimestamp);

                if (egs.logger.isTraceEnabled()) {
                    egs.logger.trace("Publishing " + egs.getTotalEventSize() + " events for the timeslice.");
                }
                EventsForTimeslice eventsForTimeslice = new EventsForTimeslice(timestamp);
                // Each queue is copied into a list first, and then the same number of elements is
                // polled from its head. Events appended after the copy therefore stay queued for
                // the next run instead of being lost, as they would be with clear().
                if (!egs.applicationEvents.isEmpty()) {
                    ArrayList<AgentEventData> appEvents = new SharedBoundedArrayList<AgentEventData>(500);
                    EventGenerationServiceHelper.addToList(appEvents, egs.applicationEvents);
                    if (egs.logger.isDebugEnabled()) {
                        egs.logger.debug("Publishing " + appEvents.size() +
                                " Application events for the timeslice.");
                    }
                    adjustEventDataTimeStampWithSkew(appEvents, timeSkewSnapshot);
                    eventsForTimeslice.setApplicationEvents(appEvents);
                    removeHead(egs.applicationEvents, appEvents.size());
                }
                if (!egs.btEvents.isEmpty()) {
                    ArrayList<BTEventData> btEventList = new SharedBoundedArrayList<BTEventData>(500);
                    EventGenerationServiceHelper.addToList(btEventList, egs.btEvents);
                    if (egs.logger.isDebugEnabled()) {
                        egs.logger.debug("Publishing " + btEventList.size() +
                                " BT events for the timeslice.");
                    }
                    adjustEventDataTimeStampWithSkew(btEventList, timeSkewSnapshot);
                    eventsForTimeslice.setBtEvents(btEventList);
                    removeHead(egs.btEvents, btEventList.size());
                    // After a BT drain the per-BT counters are reset, so each BT gets a fresh
                    // 21-event allowance in the next timeslice.
                    egs.btCounter.clear();
                }
                if (!egs.machineEvents.isEmpty()) {
                    ArrayList<MachineEventData> machineEventList = new SharedBoundedArrayList<MachineEventData>(500);
                    EventGenerationServiceHelper.addToList(machineEventList, egs.machineEvents);
                    if (egs.logger.isDebugEnabled()) {
                        egs.logger.debug("Publishing " + machineEventList.size() +
                                " machine events for the timeslice.");
                    }
                    adjustEventDataTimeStampWithSkew(machineEventList, timeSkewSnapshot);
                    eventsForTimeslice.setMachineEvents(machineEventList);
                    removeHead(egs.machineEvents, machineEventList.size());
                }
                // With five undelivered batches already retained, the oldest is polled and logged
                // as dropped before the new one is offered, so the list never grows past five.
                if (egs.retentionQueue.size() >= MAX_TIMESLICES_TO_RETAIN_AND_RETRY) {
                    EventsForTimeslice evts = egs.retentionQueue.poll();
                    egs.logger.warn("The retention queue is at full capacity [" +
                            MAX_TIMESLICES_TO_RETAIN_AND_RETRY + "]. Dropping events for timeslice [" +
                            evts.getTimesliceEndTimestamp() + "] to accomodate events for timeslice [" +
                            eventsForTimeslice.getTimesliceEndTimestamp() + "]");
                }
                // The batch is queued even when all three queues were empty, so a timeslice with
                // no events still produces a batch.
                egs.retentionQueue.offer(eventsForTimeslice);
                //try to publish all the timeslice-events iteratively..if success then remove from list
                while (!egs.retentionQueue.isEmpty()) {
                    // Batches are sent oldest-first, and a failed one stays at the head. Breaking
                    // out on the first failure keeps their order, and everything left is retried
                    // on the next run.
                    EventsForTimeslice events = egs.retentionQueue.peek();
                    boolean success = egs.eventSubscriber.publish(events);
                    if (success) {
                        egs.retentionQueue.poll();
                    } else {
                        // The failure warning is logged only when the subscriber reports ready;
                        // failures while it is not ready pass silently.
                        if (egs.eventSubscriber.isReady()) {
                            egs.logger.warn("Failed to send events for timeslice [" +
                                    events.getTimesliceEndTimestamp() + "]. The agent will try to resend the " +
                                    "events again during the next 1 min window.");
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                // Any Throwable from draining or publishing is logged here and not propagated to
                // the scheduler. A batch that was already offered stays in the retention list for
                // the next run.
                egs.logger.warn("Error publishing events", e);
            }
        }

        /**
         * poll returns null on an empty queue, so a count larger than the queue size leaves the
         * extra iterations as no-ops.
         */
        private static void removeHead(ConcurrentLinkedQueue<?> queue, int count) {
            for (int i = 0; i < count; i++) {
                queue.poll();
            }
        }

        private void adjustEventDataTimeStampWithSkew(List<? extends AgentEventData> allEventData,
                                                      ControllerTimeSkewSnapshot timeSkewSnapshot) {
            // Events are changed in place, and only when the snapshot reports skew. The end time
            // is adjusted only when it is positive, so 0 or a negative value is left as it is.
            if (timeSkewSnapshot.isTimeSkewed) {
                for (AgentEventData eventData : allEventData) {
                    long skewAdjustedTimestamp = timeSkewSnapshot.adjustForSkew(eventData.getTimestamp());
                    eventData.setTimestamp(skewAdjustedTimestamp);
                    if (eventData.getEndTime() > 0){
                        long skewAdjustedEndTime = timeSkewSnapshot.adjustForSkew(eventData.getEndTime());
                        eventData.setEndTime(skewAdjustedEndTime);   
                    }
                }
            }
        }
    }
}
