/*
 * Adds a batch of events, a timestamp and a transient session id to an agent request; sendRequest
 * redeclares the inherited method unchanged.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Date;
import java.util.List;

/**
 * Uploads agent events.
 */
public interface IEventDataRequest extends IAgentRequest
{
    <T extends AgentEventData> void addEvents(List<T> events);

    void setTimestamp(Date timestamp);

    void setTransientSessionId(long sessionId);

    IHttpExecutionResponse sendRequest();
}
