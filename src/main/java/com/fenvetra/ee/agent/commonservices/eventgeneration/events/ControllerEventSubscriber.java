/*
 * Posts a timeslice's application, BT and machine events to the controller in one request stamped
 * with the slice's end time. It also keeps a running count of events sent, which JavaAgent's
 * diagnostics task turns into per-interval deltas.
 */
package com.fenvetra.ee.agent.commonservices.eventgeneration.events;

import com.fenvetra.ee.rest.controller.request.EventDataRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends each timeslice's events to one controller in an {@link EventDataRequest}.
 */
public class ControllerEventSubscriber implements IEventSubscriber {

    private final String controllerHost;
    private final int controllerPort;
    private final String machineId;
    private final ILogger logger;
    /**
     * Atomic running total, raised only by successful sends.
     */
    private final AtomicLong eventsUploaded = new AtomicLong();

    public ControllerEventSubscriber(String controllerHost, int controllerPort, String machineId, ILogger logger) {
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.machineId = machineId;
        this.logger = logger;
    }

    public boolean publish(EventsForTimeslice events) {
        // An empty slice sends nothing and counts as delivered, so it is never retried.
        if (events.size() == 0) {
            return true;
        }
        EventDataRequest request = new EventDataRequest(controllerHost, controllerPort, machineId, logger);
        request.setTimestamp(events.getTimesliceEndTimestamp());
        request.addEvents(events.getApplicationEvents());
        request.addEvents(events.getBtEvents());
        request.addEvents(events.getMachineEvents());
        IHttpExecutionResponse response = request.sendRequest();
        // Any failure returns false and leaves the count unchanged.
        if (response == null || response.isExceptionHappened() || response.isStatusNotOk()) {
            logger.warn("Could not send " + events + ": " + (response == null ? "no response" : response.getExceptionMessage()));
            return false;
        }
        // Adds the total of all three kinds, e.g. 2 application, 0 BT and 3 machine events add 5.
        eventsUploaded.addAndGet(events.size());
        return true;
    }

    /**
     * JavaAgent creates this subscriber only after registration, with the machine id already
     * known.
     */
    public boolean isReady() {
        return true;
    }

    /**
     * @return the number of events sent so far
     */
    public long getEventsUploaded() {
        return eventsUploaded.get();
    }
}
