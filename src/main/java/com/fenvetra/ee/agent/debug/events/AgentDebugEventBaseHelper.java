/*
 * Takes the event's monitor, which notifyAll requires, and then wakes all threads waiting on it.
 */
package com.fenvetra.ee.agent.debug.events;

class  AgentDebugEventBaseHelper{
    static void notifyAll(AgentDebugEventBase baseObj) {
        synchronized(baseObj){
            baseObj.notifyAll();
        }
    }
}
