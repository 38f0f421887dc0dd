/*
 * Event subclass with one type constant for sent events; it stores type and payload unchanged.
 */
package com.fenvetra.ee.agent.debug.events;

public class AgentDebugTSSEvent extends AgentDebugEventBase {

    public static final String EVENTS_SENT = "tss_events_sent";

    public AgentDebugTSSEvent(String type, Object eventObject) {
       super(type, eventObject);
   }
}
