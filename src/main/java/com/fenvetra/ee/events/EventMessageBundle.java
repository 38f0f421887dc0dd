/*
 * Maps each supported EventMessage constant to fixed English text and answers lookups through one
 * shared instance. The instance is built eagerly while the class initializes. Its constructor
 * fills a temporary HashMap and then publishes it to a static field, wrapped by
 * CollectionHelper.unmodifiableMap. AgentEventData calls getMessage to turn a message constant
 * into an event summary.
 */
package com.fenvetra.ee.events;

import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.HashMap;
import java.util.Map;

// Internally represents a bundle of defined messages.
public class EventMessageBundle {

    /**
     * Creating the instance here runs the constructor, which assigns the static eventMessages map
     * during class initialization.
     */
    private static EventMessageBundle messageBundle = new EventMessageBundle();
    /**
     * Must stay without an initializer: static initializers run in textual order, so one here
     * would run after the constructor above had set the map and would overwrite it.
     */
    private static Map<EventMessage, String> eventMessages;

    private EventMessageBundle() {
        // The map is filled locally and published only once it is complete, so the static field
        // never holds a partly built map.
        Map<EventMessage, String> tmpEventMessages = new HashMap<EventMessage, String>();
        // Unlike the other texts, this one has no subject, so a summary built from it alone reads
        // as a fragment.
        tmpEventMessages.put(EventMessage.SERVER_STARTUP, "was re-started");
        tmpEventMessages.put(EventMessage.SERVER_VM_STARTUP_OPTIONS_CHANGED, "Application Server VM startup options changed");
        tmpEventMessages.put(EventMessage.SERVER_VM_SYSTEM_PROPERTIES_CHANGED, "Application Server VM system properties changed");
        tmpEventMessages.put(EventMessage.SERVER_ENV_VARS_CHANGED, "Application Server environment variables changed");

        tmpEventMessages.put(EventMessage.APP_AGENT_RESET_SUCCEEDED, "App Server Agent was reset");
        tmpEventMessages.put(EventMessage.APP_AGENT_RESET_FAILED, "App Server Agent reset failed");

        tmpEventMessages.put(EventMessage.APP_AGENT_MOVE_NODE_SUCCEEDED, "App Server Agent node was moved");
        tmpEventMessages.put(EventMessage.APP_AGENT_MOVE_NODE_FAILED, "App Server Agent node move failed");

        tmpEventMessages.put(EventMessage.MACHINE_AGENT_RESET_SUCCEEDED, "Machine Agent was reset");

        tmpEventMessages.put(EventMessage.MACHINE_AGENT_AUTO_REGISTRATION_FAILED, "Machine Agent auto registration failed");

        tmpEventMessages.put(EventMessage.MACHINE_AGENT_MOVE_NODE_SUCCEEDED, "Machine Agent node was moved");
        tmpEventMessages.put(EventMessage.MACHINE_AGENT_MOVE_NODE_FAILED, "Machine Agent node move failed");

        tmpEventMessages.put(EventMessage.CONTROLLER_EVENT_UPLOAD_LIMIT_REACHED, "Controller limited Agent event data upload");
        tmpEventMessages.put(EventMessage.CONTROLLER_RSD_UPLOAD_LIMIT_REACHED, "Controller limited App Server Agent request data upload");
        tmpEventMessages.put(EventMessage.CONTROLLER_PSD_UPLOAD_LIMIT_REACHED, "Controller limited App Server Agent process snapshot data upload");
        tmpEventMessages.put(EventMessage.CONTROLLER_METRIC_REGISTRATION_LIMIT_REACHED, "Controller limited metric registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_METRIC_DATA_BUFFER_OVERFLOW, "Controller metric data buffer overflow (dropping metric data)");

        tmpEventMessages.put(EventMessage.CONTROLLER_ERROR_ADD_REG_LIMIT_REACHED, "Controller limited Error ADD registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_ASYNC_ADD_REG_LIMIT_REACHED, "Controller limited Async ADD registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_STACKTRACE_ADD_REG_LIMIT_REACHED, "Controller limited StackTrace ADD registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_MEMORY_ADD_REG_LIMIT_REACHED, "Controller limited Memory ADD registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_TRACKED_OBJECT_ADD_REG_LIMIT_REACHED, "Controller limited TrackedObject ADD registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_COLLECTIONS_ADD_REG_LIMIT_REACHED, "Controller limited Collections ADD registration");
        tmpEventMessages.put(EventMessage.CONTROLLER_SEP_ADD_REG_LIMIT_REACHED, "Controller limited Service Endpoint ADD registration");
        
        tmpEventMessages.put(EventMessage.DEADLOCK, "JVM deadlock detected");
        tmpEventMessages.put(EventMessage.JVM_CRASHED, "JVM Crash detected");
        
        eventMessages = CollectionHelper.unmodifiableMap(tmpEventMessages);
    }

    /**
     * The private constructor leaves this as the only way to reach the instance, and every caller
     * gets the same one.
     */
    public static EventMessageBundle getBundle() {
        return messageBundle;
    }

    /**
     * Only the constants put in the constructor have text; the lookup goes straight to the shared
     * map with no fallback.
     */
    public String getMessage(EventMessage key) {
        return eventMessages.get(key);
    }


}
