/*
 * Defines how agent debug events and log messages, optionally with parameters and an error, are
 * sent, and reports whether a transformation listener is present.
 */
package com.fenvetra.ee.agent.debug.spi;

import com.fenvetra.ee.agent.debug.events.AgentDebugEvent;

public interface IAgentDebugEventSenderBase
{

    public AgentDebugEvent
    onEvent( AgentDebugEvent agentDebugEvent);

    public void
    sendLogEvent( String message,
                  Object parms
            , Throwable errorThrowable );

    public boolean hasTransformationListener();
}
