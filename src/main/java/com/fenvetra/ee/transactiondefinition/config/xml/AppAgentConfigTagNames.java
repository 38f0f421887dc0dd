/*
 * Holds the string names used in the agent configuration XML handled by this package, as constants
 * that any implementing class or interface inherits alongside those from TagNames. Every field is
 * a String initialised from a literal. That makes each one implicitly public, static and final
 * whatever modifiers it spells out, and a compile-time constant that the compiler copies into the
 * classes that read it. Most values are bare dash-separated names; a few further down are whole
 * start or end tags with their angle brackets.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;

/**
 * A field declared here with the same name as one in TagNames hides the inherited one for code
 * that reaches it through this interface, so check a new constant against TagNames before adding
 * it. Because values are inlined at compile time, changing a string here reaches other classes
 * only once they are recompiled.
 */
public interface AppAgentConfigTagNames extends TagNames {
    final String APPLICATION_ID = "application-id";
    final String COMPONENT_ID = "component-id";
    final String MACHINE_ID = "machine-id";
    final String SERVER_ID = "server-id";
    final String VENDOR_ID = "vendor-id";
    final String APP_AGENT_INIT = "app-agent-init";
    final String APP_AGENT_REREGISTRATION = "app-agent-reregistration";
    final String FULL_CONFIG_UPDATE_REQUESTED = "full-config-update-requested";
    final String UNIQUE_HOST_IDENTIFIER = "unique-host-identifier";
    final String INSTALL_DIR = "install-dir";
    final String OS_INFO = "os-info";
    final String JVM_INFO = "jvm-info";
    final String JVM_ARGS = "jvm-args";
    /**
     * The explicit public static modifiers on this line and the next change nothing, since
     * interface fields carry them implicitly. The name and the value also differ here: the string
     * is auto-naming-mode, and only the string has to match the XML.
     */
    public final static String AUTO_RESOLUTION = "auto-naming-mode";
    /**
     * This is the only camel-case value here, with no dashes, so code that builds or compares it
     * must not assume the dash-separated form the other values use.
     */
    public static final String APPLICATION_CONFIGURATION_SUFFIX = "applicationConfiguration";
    final String TRANSACTION_MONITORING_SERVICE = "transaction-monitoring-service";
    final String TIER_VS_TRANSACTION_MONITORING_SERVICE = "tier-vs-transaction-monitoring-service";
    final String IP_CONFIGURATION = "ip-configuration";
    /**
     * These two hold snapshot-configuration and snapshot-on-demand-configuration, without the word
     * service, so go by the strings rather than the constant names.
     */
    final String SNAPSHOT_CONFIGURATION_SERVICE = "snapshot-configuration";
    final String SNAPSHOT_ON_DEMAND_CONFIGURATION_SERVICE = "snapshot-on-demand-configuration";
    final String AGENT_PROXY_SERVICE = "agent-proxy-service";
    @Deprecated
    final String BACKEND_RESOLUTION_SERVICE = "backend-resolution-service";
    final String NEW_BACKEND_RESOLUTION_SERVICE = "new-backend-resolution-service";
    /**
     * BT_SLA_CONFIG is bt-sla-config, while BT_CONFIG_SERVICE and BT_CONTINUING_CONFIG_SERVICE are
     * bt-sla-configuration and bt-continuing-sla-configuration. The constant names are therefore
     * no reliable guide to their strings.
     */
    final String BT_SLA_CONFIG = "bt-sla-config";
    final String BT_CONFIG_SERVICE = "bt-sla-configuration";
    final String BT_CONTINUING_CONFIG_SERVICE = "bt-continuing-sla-configuration";
    final String BT_EXCLUDE_CONFIGURATION = "bt-exclude-configuration";
    final String TIER_VS_BT_EXCLUDE_CONFIGURATION = "tier-vs-bt-exclude-configuration";
    final String BT_BACKGROUND_CONFIGURATION = "bt-background-configuration";
    /**
     * Plural and singular values come in pairs, such as bt-excludes and bt-exclude or
     * excluded-packages and excluded-package, and differ only by a final s, so a one-letter slip
     * in either turns it into the other name.
     */
    final String BT_EXCLUDES = "bt-excludes";
    final String BT_EXCLUDE = "bt-exclude";
    final String COMPONENT_IP_MAPPING = "component-ip-mapping";
    final String IP_MAPPING = "ip-mapping";
    final String SNAPSHOT_CONFIG = "snapshot-config";
    final String COMPONENT = "component";
    final String NODE_COMPONENT_ID = "node-component-id";
    final String IP = "ip";
    final String PORT = "port";
    final String TIME_STAMP = "time-stamp";
    /**
     * From here the values are full markup rather than names: each start form includes the angle
     * brackets, and each end form also the slash. For example, TIME_STAMP_START_TAG equals the
     * text < followed by TIME_STAMP and then >.
     */
    final String TIME_STAMP_START_TAG = "<time-stamp>";
    final String TIME_STAMP_END_TAG = "</time-stamp>";
    final String IP_CONFIGURATION_START_TAG = "<ip-configuration>";
    final String IP_CONFIGURATION_END_TAG = "</ip-configuration>";
    final String TRANSACTION_CONFIG_TIME_STAMP = "transaction-config-time-stamp";
    final String TIER_VS_TRANSACTION_CONFIG_TIME_STAMP = "tier-vs-transaction-config-time-stamp";
    final String JMX_CONFIG_TIME_STAMP = "jmx-config-time-stamp";
    final String JMX_DOMAINS = "jmx-domains";
    final String JMX_CONFIG = "jmx-config";
    final String JMX_UPDATED_CONFIG = "jmx-updated-config";
    final String JMX_DELETED_CONFIG = "jmx-deleted-config";
    final String IP_CONFIG_TIME_STAMP = "ip-config-time-stamp";
    final String BT_CONFIG_TIMESTAMP = "bt-config-timestamp";
    final String BT_CONFIG_NON_ORIGINATING_TIMESTAMP = "bt-config-non-originating-timestamp";
    /**
     * These three start forms stop before the closing >, so text such as <transaction id=...
     * begins with TRANSACTION_START_TAG. <transaction-group also begins with it, so a plain prefix
     * search for the first also finds the second.
     */
    final String TRANSACTION_START_TAG = "<transaction";
    final String TRANSACTION_END_TAG = "</transaction>";
    final String TRANSACTION_GROUP_START_TAG = "<transaction-group";
    final String TRANSACTION_GROUP_END_TAG = "</transaction-group>";
    final String EXCLUDES_START_TAG = "<excludes";
    final String EXCLUDES_END_TAG = "</excludes>";
    /**
     * A single double-quote character, the delimiter that would surround an attribute value
     * following one of the open-ended start tags above.
     */
    final String QUOTE = "\"";
    /**
     * Unlike the start forms above, this one includes the closing >, so comparing text against it
     * matches only a tag written with no attributes.
     */
    final String TRANSACTION_DEFINITION_CONFIG_START_TAG = "<business-transactions>";
    final String TRANSACTION_DEFINITION_CONFIG_END_TAG = "</business-transactions>";
    final String COMPONENT_IP_CONFIG = "component-ip-config";


    /**
     * MAX is the bare word max and ID the bare word id, so a search of raw text for either also
     * hits any longer name that contains it.
     */
    final String SLA_POLICY = "sla-policy";
    final String ON_WARNING = "on-warning";
    final String MAX ="max";
    final String DURATION_IN_MIN = "duration-in-min";
    final String OCCURRENCE_POLICY = "occurrence-policy";
    final String FREQUENCY = "frequency";
    final String TIME_POLICY = "time-policy";
    final String FREQUENCY_IN_MIN = "frequency-in-min";
    final String ID = "id";
    final String COLLECT = "collect";
    final String TIME_THRESHOLD = "time-threshold";
    final String ERROR_THRESHOLD = "error-threshold";
    final String BT_SLAS = "bt-slas";
    final String BT_SLA = "bt-sla";
    final String WARNING_TIME_THRESHOLD = "warning-time-threshold";
    final String WARNING_ERROR_THRESHOLD = "warning-error-threshold";
    final String CRITICAL_TIME_THRESHOLD = "critical-time-threshold";
    final String CRITICAL_ERROR_THRESHOLD = "critical-error-threshold";
    final String APPLICATION_CONFIGURATION_TIMESTAMP = "application-configuration-timestamp";
    final String CALLGRAPH_CONFIGURATION_SERVICE = "callgraph-configuration-service";
    final String APPLICATION_WIDE_CONFIGURATION_MAP = "application-name-vs-app-wide-configuration-map";
    final String APPLICATION_CONFIG_TIMESTAMP_MAP = "application-name-vs-config-timestamps";
    final String CALL_GRAPH_CONFIG = "call-graph-config";
    final String SLA_QUIET_TIME = "sla-quiet-time";
    final String SAMPLING_RATE = "sampling-rate";
    final String SHOW_RAW_SQL = "show-raw-sql";
    final String HOTSPOTS_ENABLED = "hotspots-enabled";
    final String EXCLUDED_PACKAGES = "excluded-packages";
    final String EXCLUDED_PACKAGE = "excluded-package";
    final String ALWAYS_SHOW_PACKAGES = "always-show-packages";
    final String ALWAYS_SHOW_PACKAGE = "always-show-package";
    final String BACKEND_TIERS = "backend-tiers";
    final String BACKEND_TIER = "backend-tier";
    final String TIER_IDENTITY = "tier-id-properties";
    final String NODE = "node";
    final String SNAPSHOT_COLLECTION_POLICY_CONFIG_TIME_STAMP = "snapshot-collection-policy-config-time-stamp";

    final String ERROR_CONFIGURATION = "bt-error-configuration";
    
    final String STALL_CONFIGURATION = "bt-stall-configuration";


    // AppAgent persistent configuration
    final String INSTRUMENTATION_LEVEL = "instrumentation-level";
    final String SERVER_VERSION = "server-version";
    final String ACCOUNT_EDITION = "account-edition";
    final String USE_NEW_ASYNC_ACTIVITY_TRACKING = "use-new-async-activity-tracking";

    final String AGENT_VERSION = "agent-version";

    // Node Naming Strategy
    final String NODE_NAME_PREFIX = "node-name-prefix";
    final String REUSE_NODE_NAME = "reuse-node-name";
    final String EPHEMERAL_NODE = "ephemeral-node";

    final String APP_ERROR_CONFIGURATION = "app-error-configuration";

    final String CUSTOM_LOGGER_DEFINITIONS = "custom-logger-definitions";
    final String CUSTOM_LOGGER_DEFINITION = "custom-logger-definition";
    final String CONTROLLER_VERSION = "controller-version";
    final String CONTROLLER_PROFILE = "controller-profile";
    final String DISABLE = "disable";
    final String METHOD_PARAM_EXCEPTION_INDEX = "method-param-exception-index";
    final String POJO_METHOD_DEFINITION="pojo-method-definition";
    final String METHOD_PARAMETER_TYPES="method-parameter-types";
    final String METHOD_INVOCATION_DATA_MATCH_CONDITIONS="method-invocation-data-match-conditions";
    final String METHOD_INVOCATION_DATA_MATCH_CONDITION = "method-invocation-data-match-condition";
    final String MATCH_PATTERN="match-pattern";
    final String STRING_MATCH="string-match";
    final String EXTENDED_MATCH_TYPE="extended-match-type";
    final String EXTENDED_MATCH_PATTERN="extended-match-pattern";
    /**
     * ParserUtilHelper in this package reads attributes named type, field-name and
     * user-defined-name as literal strings, not through the constants in this block.
     */
    final String METHOD_DATA_GATHERER_CONFIG="method-data-gatherer-config";

    final String GATHERER_TYPE="gatherer-type";

    final String RETURN_VALUE="return-value";
    final String POSITION="position";

    final String OBJECT_DATA_TRANSFORMER="object-data-transformer";
    final String TRANSFORMER_TYPE="transformer-type";
    final String USE_TO_STRING="use-to-string";

    final String OBJECT_STATE_GETTER_METHODS="object-state-getter-methods";
    final String FIELD_NAME="field-name";
    final String USER_DEFINED_NAME="user-defined-name";



    final String ITEM="item";
    final String CUSTOM_EXIT_POINT_CONFIGURATION="custom-exit-point-configurations";
    final String CUSTOM_EXIT_POINT_DEFINITIONS="custom-exit-point-definitions";
    final String CUSTOM_EXIT_POINT_DEFINITION="custom-exit-point-definition";
    final String INSTRUMENTATION_POINT="instrumentation-point";

    final String APPLY_FOR_ALL_TRANSACTIONS = "apply-for-all-transactions";
    final String BUSINESS_TRANSACTION_IDS = "business-transaction-ids";
    final String DATA_GATHERER_CONFIGURATIONS = "data-gatherer-configurations";
    final String DATA_GATHERER_CONFIG = "data-gatherer-config";
    final String POCO_DATA_GATHERERS = "poco-data-gatherers";
    final String POCO_DATA_GATHERER = "poco-data-gatherer";
    final String EXIT_POINT_IDENTIFIERS = "exit-point-identifiers";

    final String INFO_POINT_GATHERER_CONFIGS = "info-point-gatherer-configs";
    final String INFO_POINT_GATHERER_CONFIG = "info-point-gatherer-config";
    final String INFO_POINT_METRIC_DEFINITIONS = "info-point-metric-definitions";
    final String INFO_POINT_METRIC_DEFINITION = "info-point-metric-definition";
    final String METRIC_ID = "metric-id";
    final String METRIC_TIME_ROLLUP_TYPE = "metric-time-rollup-type";

    final String ASYNC_TRANSACTION_CONFIGS = "async-transaction-configs";
    /**
     * Timestamp values do not share one spelling: time-stamp, timestamp, conf-timestamp and the
     * change-timestamp and request-timestamp forms all appear. Copy each value exactly rather than
     * deriving it from a pattern.
     */
    final String ASYNC_TRANSACTION_CONFIG_CHANGE_TIMESTAMP = "async-transaction-configs-change-timestamp";
    final String AUTO_DISCOVERY_BACKEND_CONFIG_TIMESTAMP = "auto-discovery-backend-conf-timestamp";
    final String EUM_CONFIGURATION = "eum-configuration";
    final String ACCOUNT_PROFILE_TIMESTAMP = "account-profile-timestamp";
    final String ACCOUNT_PROFILE = "account-profile";
    final String CONTEXTUAL_LOGGING_ENABLED = "contextual-logging";
    final String PROCESS_SNAPSHOT_REQUESTS = "process-snapshot-requests";
    final String PROCESS_SNAPSHOTS_REQUEST_TIMESTAMP = "process-snapshot-request-timestamp";
    final String ACCOUNT_GUID_CONFIG = "account-guid";
    final String CTRL_GUID_CONFIG = "controller-guid";
    final String DISCOVERED_BT_LIMIT = "discovered-bt-limit";
    final String ANALYTICS_CONFIG = "analytics-config";
    final String ANALYTICS_CONFIG_TIMESTAMP = "analytics-config-timestamp";
    final String FEDERATION_CONFIG = "federation-config";
    final String FEDERATION_CONFIG_TIMESTAMP = "federation-config-timestamp";
    final String FEDERATION_CONFIG_EXISTS_FLAG = "federation-config-exists";
    /**
     * Each of these four deprecated constants keeps its string available, but the compiler warns
     * wherever it is used.
     */
    @Deprecated
    final String NPM_CONFIG = "npm-config";
    @Deprecated
    final String NPM_CONFIG_TIMESTAMP = "npm-config-timestamp";
    // Deprecated NetViz config elements
    @Deprecated
    final String NETVIZ_CONFIG_REQUEST = "netviz-config-request";
    @Deprecated
    final String NETVIZ_CONFIG_RESPONSE = "netviz-config-response";
    final String ANALYTICS_DYNAMIC_SVC_CONFIG = "analytics-dynamic-service-config";
    final String ANALYTICS_DYNAMIC_SVC_CONFIG_TIMESTAMP = "analytics-dynamic-service-config-timestamp";

    final String ANALYTICS_BT_TYPE_CONVERSION_CONFIG = "analytics-bt-type-conversion-config";
    final String ANALYTICS_BT_TYPE_CONVERSION_CONFIG_TIMESTAMP = "analytics-bt-type-conversion-config-timestamp";


    final String AGENT_SUPPORTED_FEATURES = "agent-supported-features";
}
