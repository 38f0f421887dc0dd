/*
 * Builds and reads the binary request that carries agent events to the controller under an
 * "events" path. All of its data lives in the inherited payload map: a millisecond timestamp
 * string, a list of events and a transient session id. Setters write payload entries and getters
 * read them back, so a request built for sending and one rebuilt from a servlet request or HTTP
 * response expose the same values. Error counting and back-off decisions go through static
 * members, so every instance shares one error count and one back-off helper.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.controller.IEventControllerDataRequest;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("rawtypes")
public class EventDataRequest extends ABinaryControllerRequest implements IEventControllerDataRequest {

    private static final int EVENT_DATA_MAX_CALLS_BETWEEN_ATTEMPTS = 5;
    private static final int EVENT_DATA_ERROR_LIMIT = 5;
    /**
     * Static, so both limits and the helper's state apply across all event requests rather than
     * per instance.
     */
    private static final ConnectionBackOffHelper backOffHelper =
            new ConnectionBackOffHelper(EVENT_DATA_MAX_CALLS_BETWEEN_ATTEMPTS, EVENT_DATA_ERROR_LIMIT);

    /**
     * One counter for every instance of this class; clearErrorCount sets it back to zero.
     */
    private static final IAgentAtomicInteger eventDataErrorCount = new AgentAtomicIntegerImpl(0);

    private Date timestamp;

    public EventDataRequest(ILogger logger) {
        super(logger);
    }

    public EventDataRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        super(response, logger);
    }

    public EventDataRequest(String controllerHost, int port, String machineId, ILogger logger) {
        super(controllerHost, port, machineId, logger);
        // Appends to the URL the superclass built, so the host-based request targets that base
        // path plus "/events".
        url += "/" + "events";
    }

    public EventDataRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
    }

    public void setTimestamp(Date timestamp) {
        // Stored as the decimal string of epoch milliseconds; clearing the cached Date makes the
        // next getTimestamp parse the new value.
        payload.put("timestamp", String.valueOf(timestamp.getTime()));
        this.timestamp = null;
    }

    public Date getTimestamp() {
        // Parses the payload string on first call and caches the Date, so "1000" yields a Date one
        // second after the epoch; returns null while no timestamp entry exists.
        if (timestamp == null) {
            String timestampStr = (String) payload.get("timestamp");
            if (timestampStr == null) {
                return null;
            }
            timestamp = new Date(Long.parseLong(timestampStr));
        }
        return timestamp;
    }

    public <T extends AgentEventData> void addEvents(List<T> eventData) {
        // The list is created lazily and stored in the payload, so later calls append to the same
        // list; duplicates are kept.
        List<T> events = (List<T>) payload.get("agent-events");
        if (events == null) {
            events = new ArrayList<T>();
            payload.put("agent-events", events);
        }

        events.addAll(eventData);
    }

    public <T extends AgentEventData> List<T> getEvents() {
        // Returns the live payload list, or an immutable empty list when no events were ever
        // added.
        List<T> events = (List<T>) payload.get("agent-events");
        if (events == null) {
            return Collections.emptyList();
        }
        return events;
    }

    public long getMachine() {
        // Throws NumberFormatException when the machine id is not a decimal long.
        return Long.parseLong(getMachineId());
    }


    protected String getName() {
        return "Event Data";
    }

    /**
     * When no id was ever set, String.valueOf gives "null" and parsing throws
     * NumberFormatException.
     */
    public long getTransientSessionId() {
        // the setter stores a Long, so do not cast the value to String
        return Long.parseLong(String.valueOf(payload.get("transient-session-id")));
    }

    public void setTransientSessionId(long sessionId) {
        payload.put("transient-session-id", sessionId);
    }

    @Override
    protected boolean isRequestOverConnectionLimit(int errorCount) {
        // Delegates to the shared helper built with 5 calls between attempts and an error limit of
        // 5.
        return backOffHelper.isRequestOverConnectionLimit(errorCount);
    }

    @Override
    protected void incrementErrorCount() {
        eventDataErrorCount.incrementAndGet();
    }

    @Override
    protected void clearErrorCount() {
        eventDataErrorCount.set(0);
    }

    @Override
    protected int getErrorCount() {
        return eventDataErrorCount.get();
    }
}
