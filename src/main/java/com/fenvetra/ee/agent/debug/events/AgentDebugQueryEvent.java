/*
 * Represents a command for the agent's debug facility. The constants name the commands: adding a
 * listener; listing transactions, thresholds, metrics, exits, errors or instrumented classes;
 * cleaning up listeners; fetching agent logs or logged errors; and reporting a metric. The class
 * adds no state or behaviour beyond the base event.
 */
package com.fenvetra.ee.agent.debug.events;

public class AgentDebugQueryEvent extends AgentDebugEventBase {
    private static final long serialVersionUID = -7064255094149018685L;

    public static final String CMD_ADD_LISTENER = "command_add_listener";
    public static final String CMD_LIST_TRANSACTIONS = "list_transactions";
    public static final String CMD_LIST_THRESHOLDS = "list_thresholds";
    public static final String CMD_LIST_METRICS = "list_metrics";
    public static final String CMD_LIST_EXITS = "list_exits";
    public static final String CMD_LIST_ERRORS = "list_errors";
    public static final String CMD_LIST_INSTRUMENTED_CLASSES = "list_instrumented_classes";
    /**
     * The value differs from the constant's name, and matching uses the literal value.
     */
    public static final String CMD_CLEANUP_LISTENERS = "debugger_shutdown";
    public static final String CMD_GET_AGENT_LOGS = "get_agent_logs";
    public static final String CMD_AGENT_LOGGED_ERRORS = "agent_logged_errors";
    public static final String CMD_REPORT_METRIC = "report_metric";

    public AgentDebugQueryEvent(String type, Object eventObject) {
       super(type, eventObject);
   }
}
