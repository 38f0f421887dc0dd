package com.fenvetra.ee.agent.commonservices.eventgeneration.events;

/**
 * Receives the events of each timeslice from the event generation service, usually to send them to the controller.
 */
public interface IEventSubscriber {

    /**
     * @return true when the events were sent; false keeps them for the next try
     */
    boolean publish(EventsForTimeslice events);

    /**
     * @return true when the subscriber can send (e.g. the node is registered)
     */
    boolean isReady();
}
