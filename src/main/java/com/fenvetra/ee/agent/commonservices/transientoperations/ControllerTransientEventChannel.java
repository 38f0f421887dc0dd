package com.fenvetra.ee.agent.commonservices.transientoperations;

import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.IControllerTimeSkewHandler;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.events.ITransientOperationInfo;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.rest.controller.request.TransientEventDataRequest;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Live-operation channel to one controller: each poll sends a {@link TransientEventDataRequest} (with the results
 * to send and the ids of the sessions stopped since the last one, if any) and takes the operations the controller answers with.
 */
public class ControllerTransientEventChannel extends ATransientEventChannel {

    private final String controllerHost;
    private final int controllerPort;
    private final String machineId;
    private final LinkedBlockingQueue<String> closedSessionIds = new LinkedBlockingQueue<String>();

    public ControllerTransientEventChannel(ILogger logger, IControllerTimeSkewHandler skewHandler,
                                           Map<SESSION_TYPE, ITransientSessionOperationsHandler> handlers,
                                           IAgentScheduledExecutorService scheduler,
                                           String controllerHost, int controllerPort, String machineId) {
        super(logger, skewHandler, handlers, scheduler);
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.machineId = machineId;
    }

    /**
     * Asks the controller for operations once and runs them; a start-session operation starts the channel's
     * polling, which then goes on while a session is active.
     */
    public void fetchOperations() throws Exception {
        handleOperations(getOperationsFromController(logger));
    }

    @Override
    protected void stopSession(String sessionId, SESSION_TYPE sessionType) {
        if (sessionId != null && sessionId.equals(activeSessions.get(sessionType))) {
            closedSessionIds.add(sessionId);
        }
        super.stopSession(sessionId, sessionType);
    }

    @Override
    protected List<ITransientOperationInfo> getOperationsFromController(ILogger logger) throws Exception {
        return exchange(new ArrayList<TransientEventData>(), logger);
    }

    @Override
    protected List<ITransientOperationInfo> sendEventsToController(List<TransientEventData> eventsToSend, ILogger logger)
            throws Exception {
        return exchange(eventsToSend, logger);
    }

    private List<ITransientOperationInfo> exchange(List<TransientEventData> events, ILogger logger) throws Exception {
        TransientEventDataRequest request = new TransientEventDataRequest(controllerHost, controllerPort, machineId, logger);
        request.setTimestamp(new Date(timeSkewHandler.adjustWithSkew(ClockUtils.getCurrentTime())));
        if (!events.isEmpty()) {
            request.addEvents(events);
        }
        Set<String> closed = new HashSet<String>();
        closedSessionIds.drainTo(closed);
        if (!closed.isEmpty()) {
            request.addClosedSessionIds(closed);
        }
        // the answer's reader throws when the exchange failed
        try {
            return new ArrayList<ITransientOperationInfo>(new TransientEventDataRequest(request.sendRequest(), logger).getEvents());
        } catch (Exception e) {
            closedSessionIds.addAll(closed);
            throw e;
        }
    }
}
