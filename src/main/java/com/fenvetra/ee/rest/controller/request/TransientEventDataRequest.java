/*
 * Carries transient events, a millisecond timestamp and closed session ids in the inherited
 * payload map under fixed keys. The add methods create each collection on first use and append to
 * it afterwards, so repeated calls accumulate, and getEvents reads back that same list.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.controller.ITransientEventControllerDataRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class TransientEventDataRequest extends ABinaryControllerRequest implements ITransientEventControllerDataRequest {
    public static final String TRANSIENT_EVENTS_SUFFIX = "transient-channel";

    public TransientEventDataRequest(ILogger logger) {
        super(logger);
    }

    public TransientEventDataRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        super(response, logger);
    }

    public TransientEventDataRequest(String controllerHost, int port, String machineId, ILogger logger) {
        super(controllerHost, port, machineId, logger);
        // Only this constructor appends the channel suffix, turning a base URL U into
        // U/transient-channel.
        url = url + "/" + TRANSIENT_EVENTS_SUFFIX;
    }

    public TransientEventDataRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
    }

    @Override
    public void setTimestamp(Date timestamp) {
        // Stores epoch milliseconds as a decimal string, so a Date at 1500 ms becomes "1500".
        payload.put(TS_TAG, Long.valueOf(timestamp.getTime()).toString());
    }

    @Override
    public void addEvents(List<TransientEventData> eventData) {

        // Creates and stores the list on the first call so that later calls extend the same list;
        // a value of another type stored under this key throws ClassCastException.
        List<TransientEventData> events = (List<TransientEventData>) payload.get(AGENT_EVENTS);
        if (events == null) {
            events = new ArrayList<TransientEventData>();
            payload.put(AGENT_EVENTS, events);
        }
        events.addAll(eventData);
    }

    @Override
    public void addClosedSessionIds(Set<String> closedSessionIds) {
        // Uses the same lazy creation as addEvents, but into a HashSet, so an id added twice is
        // kept once.
        Set<String> closedSessioIdsExisting = (Set<String>) payload.get(TRANSIENT_CLOSED_SESSIONS);
        if (closedSessioIdsExisting == null) {
            closedSessioIdsExisting = new HashSet<String>();
            payload.put(TRANSIENT_CLOSED_SESSIONS, closedSessioIdsExisting);
        }
        closedSessioIdsExisting.addAll(closedSessionIds);
    }

    @Override
    public List<TransientEventData> getEvents() {
        List<TransientEventData> events = (List<TransientEventData>) payload.get(AGENT_EVENTS);
        if (events == null) {
            // Returns an immutable empty list without storing it; otherwise the live payload list
            // itself is returned, not a copy.
            return Collections.emptyList();
        }
        return events;
    }

    @Override
    protected String getName() {
        return "Transient Event Data";
    }
}
