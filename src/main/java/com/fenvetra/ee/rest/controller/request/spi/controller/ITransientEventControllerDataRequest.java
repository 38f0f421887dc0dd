package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.rest.controller.request.spi.EventDataRequestConstants;
import com.fenvetra.ee.rest.controller.request.spi.ITransientEventDataRequest;

/**
 * The live-operation channel: the agent sends its transient events and closed sessions, the controller answers
 * with the events (operations) for the agent.
 */
public interface ITransientEventControllerDataRequest extends ITransientEventDataRequest, IAgentControllerRequest {

    String AGENT_EVENTS = EventDataRequestConstants.AGENT_EVENTS;
    String TS_TAG = EventDataRequestConstants.TS_TAG;
    String TRANSIENT_CLOSED_SESSIONS = EventDataRequestConstants.TRANSIENT_CLOSED_SESSIONS;
}
