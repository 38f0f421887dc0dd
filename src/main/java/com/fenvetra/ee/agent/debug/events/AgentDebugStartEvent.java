/*
 * Event subclass that adds no state; its type and payload go to the base constructor unchanged.
 */
package com.fenvetra.ee.agent.debug.events;

public class AgentDebugStartEvent extends AgentDebugEventBase {
    private static final long serialVersionUID = -6006199440518113410L;

    public AgentDebugStartEvent(String type, Object eventObject) {
       super(type, eventObject);
   }

}
