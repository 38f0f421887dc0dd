/*
 * Defines the agent lifecycle debug event. String constants name its types: registration and
 * re-registration outcomes, enable and disable, config and node property updates, and sent events.
 * The class stores type and payload through the base constructor and adds only a text view of the
 * payload.
 */
package com.fenvetra.ee.agent.debug.events;

public class AgentDebugAgentEvent extends AgentDebugEventBase {
    private static final long serialVersionUID = 3602019330734895990L;

    /**
     * The value is compared as an exact literal, so it must not be changed to match the constant
     * name.
     */
    public static final String TYPE_AGENT_REGISTRATION = "agent_registraion_event";
    public static final String AGENT_REGISTRATION_SUCCESSFUL = "agent_registration_successful";
    public static final String AGENT_REGISTRATION_FAILURE = "agent_registration_failure";
    public static final String AGENT_REREGISTRATION_SUCCESSFUL = "agent_reRegistration_successful";
    public static final String AGENT_REREGISTRATION_FAILURE = "agent_reRegistration_failure";
    public static final String AGENT_ENABLED = "agent_enabled";
    public static final String AGENT_DISABLED = "agent_disabled";
    public static final String CONFIG_UPDATE = "config_update";
    public static final String NODE_PROPERTY_UPDATE = "node_property_update";
    public static final String EVENT_SENT = "event_sent";

    public AgentDebugAgentEvent(String type, Object eventObject) {
       super(type, eventObject);
   }
    
    /**
     * Renders the payload with its own toString and returns an empty string when the payload is
     * null, so this method never returns null.
     */
    public String getMessage(){
       if (getEventObject() != null)
           return getEventObject().toString();
       else
           return "";
    }
}
