/*
 * Holds the string names and enums that label runtime operations a client asks for: session types,
 * operation names, status values and JMX filter keys. Many string values equal the name of a
 * constant in the nested enums, so a received string can be turned into an enum constant with
 * valueOf and an enum constant back into the string with name(). The class has only constants and
 * nested enums, no state and no methods.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Constants used by the transient operation classes. Transient operations are operations
 * invoked at runtime on request of the client.
 */
@UiCodeGen @TSCodeGen(exclude=true)
public class TransientOperationConstants {

    /**
     * Session type values equal the SESSION_TYPE constant names, so
     * SESSION_TYPE.valueOf(SESSION_TYPE_JMX) gives SESSION_TYPE.JMX.
     */
    public static final String SESSION_TYPE_JMX = "JMX";

    public static final String SESSION_TYPE_LOGS = "LOGS";

    /**
     * From START_SESSION to LOGS_TAIL_LOG, each operation string equals the name of the OPERATIONS
     * constant of the same meaning, so valueOf maps one to the other.
     */
    public static final String OPERATION_START_SESSION = "START_SESSION";

    public static final String OPERATION_END_SESSION = "END_SESSION";

    public static final String OPERATION_JMX_GET_DOMAINS = "JMX_GET_DOMAINS";

    public static final String OPERATION_JMX_GET_MBEANS = "JMX_GET_MBEANS";

    /**
     * Both values match OPERATIONS constants by name, so they resolve through OPERATIONS.valueOf
     * like the constants above.
     */
    public static final String OPERATION_JMX_GET_OBJECT_NAMES_AS_KV_PAIRS = "JMX_GET_OBJECT_NAMES_AS_KV_PAIRS";
    public static final String OPERATION_JMX_GET_CURRENTLY_REPORTED = "JMX_GET_CURRENTLY_REPORTED";

    public static final String OPERATION_JMX_START_TRENDING = "JMX_START_TRENDING";

    public static final String OPERATION_JMX_END_TRENDING = "JMX_END_TRENDING";

    public static final String OPERATION_JMX_SET_ATTRIBUTE = "JMX_SET_ATTRIBUTE";

    public static final String OPERATION_JMX_EXECUTE_OPERATION = "JMX_EXECUTE_OPERATION";

    public static final String OPERATION_LOGS_TAIL_LOG = "LOGS_TAIL_LOG";

    /**
     * Start transaction discovery.
     */
    public static final String OPERATION_START_TRANSACTION_DISCOVERY = "OPERATION_START_TRANSACTION_DISCOVERY";

    /**
     * Stops transaction discovery.
     */
    public static final String OPERATION_STOP_TRANSACTION_DISCOVERY = "OPERATION_STOP_TRANSACTION_DISCOVERY";
    /**
     * These values keep the OPERATION_ prefix because the matching OPERATIONS constants carry it
     * in their names too.
     */
    public static final String OPERATION_SET_TRANSACTION_DISCOVERY_TRAFFIC_FILTER = "OPERATION_SET_TRANSACTION_DISCOVERY_TRAFFIC_FILTER";
    public static final String OPERATION_GET_DISCOVERED_TRANSACTIONS = "OPERATION_GET_DISCOVERED_TRANSACTIONS";
    public static final String OPERATION_GET_TRANSACTION_SNAPSHOT_DATA = "OPERATION_GET_TRANSACTION_SNAPSHOT_DATA";
    /**
     * An int, not an operation name; its name gives the unit as captures per minute, here 100.
     */
    public static final int DEFAULT_MAX_TRANSACTION_SNAPSHOT_CAPTURE_PER_MIN = 100;

    /**
     * STACK_DETAILS and GETTER_CHAIN match no OPERATIONS constant, so OPERATIONS.valueOf on either
     * throws IllegalArgumentException.
     */
    public static final String RETRIEVE_STACK_DETAILS = "STACK_DETAILS";
    /**
     * The operation constant for the getter chain("getFirst().getSecond().mySomeString")
     * that will be invoked on the instance.
     */
    public static final String RUN_GETTER_CHAIN = "GETTER_CHAIN";

    /**
     * The "this" object on which the getter chain is invoked.
     */
    public static final String INVOKED_OBJECT = "invokedObject";

    /**
     * The return value of the getter chain invocation.
     */
    public static final String RETURN_VALUE = "returnValue";

    /**
     * The three status strings equal the OPERATION_STATUS constant names, even though the field
     * names are built differently.
     */
    public static final String OPERATION_STATUS_SUCCESS = "SUCCESS";

    public static final String OPERATION_FAILED = "FAILED";

    public static final String OPERATION_IN_PROGRESS = "IN_PROGRESS";


    /**
     * These keys are mixed-case and match no enum constant, so they must be compared as plain
     * strings.
     */
    public static final String JMX_DOMAIN_FILTER = "DomainFilter";

    public static final String JMX_OBJECT_NAME_KV_PAIRS_FILTER = "ObjectNameKVFilter";

    /**
     * Six session types, but only JMX and LOGS also have String constants above.
     */
    public enum SESSION_TYPE {
        JMX,
        LOGS,
        BT_DISCOVERY,
        METRIC_STREAM,
        DBMON,
        LIVE_MODE
    }

    /**
     * Several constants here, such as DISCOVER_BTS and the DBMON ones, have no String counterpart
     * in this class and are reached only through the enum.
     */
    public enum OPERATIONS {
        START_SESSION,
        END_SESSION,
        JMX_GET_DOMAINS,
        JMX_GET_MBEANS,
        JMX_GET_OBJECT_NAMES_AS_KV_PAIRS,
        JMX_GET_CURRENTLY_REPORTED,
        JMX_START_TRENDING,
        JMX_END_TRENDING,
        JMX_SET_ATTRIBUTE,
        JMX_EXECUTE_OPERATION,
        LOGS_TAIL_LOG,
        DISCOVER_BTS,
        UNINSTRUMENTED_INTERCEPTOR_OPERATION,
        UNINSTRUMENTED_DEBUG_ACTION,
        OPERATION_GET_UNINSTRUMENTED_TRAFFIC,
        OPERATION_START_TRANSACTION_DISCOVERY,
        OPERATION_STOP_TRANSACTION_DISCOVERY,
        OPERATION_RESET_TRANSIENT_BT_SUMMARY,
        OPERATION_SET_TRANSACTION_DISCOVERY_TRAFFIC_FILTER,
        OPERATION_GET_DISCOVERED_TRANSACTIONS,
        OPERATION_ON_DISCOVERY_CONFIG_CHANGE,
        OPERATION_GET_TRANSACTION_SNAPSHOT_DATA,
        OPERATION_GET_CLASS_INFO,
        OPERATION_GET_METHODS_INFO,
        OPERATION_GET_URLS,
        OPERATION_STOP_URLS_CAPTURE,
        OPERATION_POJO_INTROSPECTION,
        OPERATION_URL_INTROSPECTION,
        OPERATION_URL_INTROSPECTION_PROFILING,
        OPERATION_LIVEMODE_BT_OVERVIEW,
        DBMON_EXPLAIN_QUERY,
        DBMON_GET_CACHED_EXPLAIN_PLAN,
        DBMON_GET_LIVE_STATUS,
        DBMON_GET_PROCESS_LIST,
        DBMON_GET_OBJECTS,
        DBMON_GET_DB_OBJECTS_TREE,
        DBMON_GET_BLOCK_TREE,
        DBMON_SEARCH_OBJECTS,
        DBMON_GET_INSTANCE_METRICS,
        DBMON_OBJECT_DETAILS,
        DBMON_GET_SCHEMAS_FROM_DB,
        DBMON_GET_LIVE_SESSION_DETAILS,
        DBMON_TEST_CUSTOM_METRIC,
        METRIC_STREAM

    }

    /**
     * Values line up with OPERATION_STATUS_SUCCESS, OPERATION_FAILED and OPERATION_IN_PROGRESS by
     * name.
     */
    public enum OPERATION_STATUS {
        SUCCESS,
        FAILED,
        IN_PROGRESS
    }
}
