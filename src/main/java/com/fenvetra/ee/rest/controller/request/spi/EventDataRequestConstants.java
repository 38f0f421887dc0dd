/*
 * Holds the payload keys for agent and transient event batches, their timestamp and transient
 * session ids; TransientEventDataRequest uses keys with these same names.
 */
package com.fenvetra.ee.rest.controller.request.spi;

/**
 * Constants required for event collection using Agent communications.
 */
public class EventDataRequestConstants extends AppAgentRequestConstants {

    public static final String AGENT_EVENTS = "agent-events";
    public static final String TRANSIENT_EVENTS = "transient-events";
    public static final String TS_TAG = "timestamp";
    public static final String TRANSIENT_SESSION_ID = "transient-session-id";
    public static final String TRANSIENT_CLOSED_SESSIONS = "transient-closed-sessions";
}
