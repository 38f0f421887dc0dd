/*
 * Snapshots a timeslice of events at construction. It builds a new container with the same end
 * timestamp and copies the application, BT and machine event lists into new ArrayLists, so later
 * changes to the original lists do not reach this event. The elements themselves are shared, and a
 * null argument throws NullPointerException.
 */
package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.agent.commonservices.eventgeneration.events.EventsForTimeslice;

import java.util.ArrayList;

public class AgentDebugEventsEvent extends AgentDebugEventBase {

    public static final String TYPE_EVENTS_SEND = "events_send";

    public AgentDebugEventsEvent(String type, EventsForTimeslice eventObject) {
       super(type, convert(eventObject));
   }

    /**
     * Static because it runs inside the super(...) argument, before the instance exists.
     */
    private static Object convert(EventsForTimeslice eventObject) {
        EventsForTimeslice dupObject = new EventsForTimeslice(eventObject.getTimesliceEndTimestamp());
        dupObject.setApplicationEvents(new ArrayList(eventObject.getApplicationEvents()));
        dupObject.setBtEvents(new ArrayList(eventObject.getBtEvents()));
        dupObject.setMachineEvents(new ArrayList(eventObject.getMachineEvents()));
        return dupObject;
    }
}
