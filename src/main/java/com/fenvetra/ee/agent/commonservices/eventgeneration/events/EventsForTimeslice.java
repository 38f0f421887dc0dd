/*
 * Carries one timeslice's events in application, BT and machine lists that start empty and can be
 * replaced, plus the slice's end time, which the event request is stamped with.
 */
package com.fenvetra.ee.agent.commonservices.eventgeneration.events;

import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.BTEventData;
import com.fenvetra.ee.events.MachineEventData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The events of one timeslice, handed to the {@link IEventSubscriber}. A kind without events is an empty list.
 */
public class EventsForTimeslice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set once; the Date object is kept as given.
     */
    private final Date timesliceEndTimestamp;
    /**
     * Non-final: a setter can replace a list, and size and toString then read the new one; a null
     * list makes them throw NullPointerException.
     */
    private List<AgentEventData> applicationEvents = new ArrayList<AgentEventData>();
    private List<BTEventData> btEvents = new ArrayList<BTEventData>();
    private List<MachineEventData> machineEvents = new ArrayList<MachineEventData>();

    public EventsForTimeslice(Date timesliceEndTimestamp) {
        this.timesliceEndTimestamp = timesliceEndTimestamp;
    }

    public Date getTimesliceEndTimestamp() {
        return timesliceEndTimestamp;
    }

    public List<AgentEventData> getApplicationEvents() {
        return applicationEvents;
    }

    /**
     * Stores the given list itself, so the caller's later changes show in this slice.
     */
    public void setApplicationEvents(List<AgentEventData> applicationEvents) {
        this.applicationEvents = applicationEvents;
    }

    public List<BTEventData> getBtEvents() {
        return btEvents;
    }

    public void setBtEvents(List<BTEventData> btEvents) {
        this.btEvents = btEvents;
    }

    public List<MachineEventData> getMachineEvents() {
        return machineEvents;
    }

    public void setMachineEvents(List<MachineEventData> machineEvents) {
        this.machineEvents = machineEvents;
    }

    /**
     * Sum of the three list sizes, e.g. 1 + 0 + 4 = 5; 0 means nothing to publish.
     */
    public int size() {
        return applicationEvents.size() + btEvents.size() + machineEvents.size();
    }

    @Override
    public String toString() {
        // Shows only counts per kind, not the events themselves.
        return "EventsForTimeslice[" + timesliceEndTimestamp + ", application=" + applicationEvents.size()
                + ", bt=" + btEvents.size() + ", machine=" + machineEvents.size() + "]";
    }
}
