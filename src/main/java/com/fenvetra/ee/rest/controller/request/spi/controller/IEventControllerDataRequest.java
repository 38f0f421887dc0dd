package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.rest.controller.request.spi.IEventDataRequest;

import java.util.Date;
import java.util.List;

/**
 * The Agent event data request interface.
 *
 */
public interface IEventControllerDataRequest extends IEventDataRequest, IAgentControllerRequest {

    public static final String EVENTS_SUFFIX = "events";

    @Override
	<T extends AgentEventData> void addEvents(List<T> events);

    <T extends AgentEventData> List<T> getEvents();
	
	long getMachine();

    /**
     * Time stamp associated with the event.
     *
     * @return the timestamp.
     */
	Date getTimestamp();
	
}
