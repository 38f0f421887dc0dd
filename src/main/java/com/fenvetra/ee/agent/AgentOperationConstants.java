/*
 * Shared string keys for agent operations: action names, GUID and id parameters, thread-dump
 * sampling settings, run-local-script arguments, environment variable names set for script runs,
 * and JMX action parameters and result keys. Callers compare these plain string values, and
 * several keys share the same value.
 */
package com.fenvetra.ee.agent;

public interface AgentOperationConstants
{
    String APP_AGENT_OPERATION_ACTION = "app_agent_operation";

    String DB_AGENT_OPERATION_ACTION = "db_agent_operation";

    String EVENT_GUID = "event-guid";
    String RSD_GUID = "rsd-guid";
    String ACTION_GUID = "action-guid";
    String NODE_ID = "node-id";
    String POLICY_ID = "policy-id";

    String OPERATION_THREAD_DUMP = "OPERATION_THREAD_DUMP";

    //thread dump specific constants
    String NUMBER_OF_THREAD_DUMP_SAMPLES = "number-of-thread-dump-samples";
    String THREAD_DUMP_SAMPLING_INTERVAL_IN_MILLIS = "thread-dump-sampling-interval-in-millis";

    // arguments passed with "run-local-script" operation
    String SCRIPT_PATH_KEY = "script-path";
    String SCRIPT_ARGS_KEY = "script-args";
    String TIMEOUT_IN_MINUTES_KEY = "timeout-in-minutes";
    String LOG_PATHS_TO_CAPTURE_KEY = "log-paths-to-capture";
    
    /**
     * OPERATION_LOCAL_SCRIPT and ACTION_NAME both hold "run-local-script", so either name matches
     * the same operation.
     */
    String OPERATION_LOCAL_SCRIPT = "run-local-script";

    /**
     * Each environment-variable constant below begins with this prefix.
     */
    String ENV_VAR_PREFIX = "ENV_";

    // environment variables set on the script executions
    String APP_ID = "ENV_APP_ID";
    String APP_NAME = "ENV_APP_NAME";
    String EN_TIME = "ENV_EVENT_TIME";
    String PRIORITY = "ENV_PRIORITY";
    String SEVERITY = "ENV_SEVERITY";
    String EN_ID = "ENV_EVENT_ID";
    String EN_TYPE = "ENV_EVENT_TYPE";
    String ENVIRONMENT = "ENV_ENVIRONMENT";
    String SYSTEM_PROPERTIES = "ENV_SYSTEM_PROPERTIES";
    String STARTUP_OPTIONS = "ENV_STARTUP_OPTIONS";
    String METAINFO = "ENV_METAINFO";
    String AFFECTED_ENTITY = "ENV_AFFECTED_ENTITY";


    String CAPTURE_SCRIPT_OUTPUT_KEY = "capture-script-output";
    String MACHINE_AGENT_MARKER = "${machine.agent.directory}";
    
    String EXIT_CODE = "exit-code";

    String ACTION_NAME = "run-local-script";
    String LOG_PATHS_NOT_FOUND_KEY = "log-paths-not-found";
    String SCRIPT_OUTPUT_HEADER = "script-output-header";
    /**
     * OPERATION_ID and PARAM_OPERATION_ID share the value "operation-id", so they name the same
     * parameter.
     */
    String OPERATION_ID = "operation-id";

    String MACHINE_AGENT_JAIL = "local-scripts";
    
    // MBean action constants
    String MBEAN = "jmx-action-mbean-name";
    String ATTRIBUTE = "jmx-action-attribute-name";
    String JMX_OPERATION_NAME = "jmx-action-operation";
	String JMX_OPERATION_VALUE = "jmx-action-operation-value";
    String JMX_OPERATION_RESULT = "jmx-operation-result";

	String FILE_UPLOAD_REQUEST_NAME = "File Upload Request";

	String PARAM_OPERATION_ID = "operation-id";
	String PARAM_ACTION = "action";
	String ACTION_STATUS = "execute-action-status";

	String RUNBOOK_LOG_CONTEXT = "com.fenvetra.ops.runbook.";
	/**
	 * Format template with two %s slots, filled with an action config's name and then its value;
	 * for example, String.format with timeout and abc gives "Invalid action config
	 * [name,value]=[timeout,abc]".
	 */
	String CONFIG_ERROR_MSG_name_value = "Invalid action config [name,value]=[%s,%s]";
}
