/*
 * Holds the key strings for app-agent configuration requests, and extending
 * AppAgentRequestConstants lets one class reach both these keys and the base keys. Most config
 * keys come in pairs: a data key and a matching "-timestamp" key, such as DATA_GATHERER_CONFIG and
 * DATA_GATHERER_CONFIG_TIMESTAMP.
 */
package com.fenvetra.ee.rest.controller.request.spi;

public class AppAgentConfigRequestConstants extends AppAgentRequestConstants {
    public static final String APP_AGENT_OPERATION_STATUS_PROP = "app-agent-operation-status";
    public static final String APP_AGENT_OPERATION_INFO_PROP = "app-agent-operation-info";
    public static final String APP_AGENT_OPERATION_INFO_TIMESTAMP_PROP = "app-agent-operation-info-timestamp";
    public static final String APPLICATION_DIAGNOSTIC_DATA_INFO_TIMESTAMP_PROP = "application-diagnostic-data-info-timestamp";
    public static final String APPLICATION_DIAGNOSTIC_DATA_INFO_PROP = "application-diagnostic-data-info";
    public static final String MEMORY_CONFIGURATION_INFO_PROP = "memory-configuration-info";
    public static final String CACHE_CONFIGURATION_INFO_PROP = "cache-configuration-info";
    public static final String MEMORY_CONFIGURATION_INFO_TIMESTAMP_PROP = "memory-configuration-info-timestamp";
    public static final String CACHE_CONFIGURATION_INFO_TIMESTAMP_PROP = "cache-configuration-info-timestamp";
    public static final String CUSTOM_EXIT_POINT_DEFINITION_TIMESTAMP_PROP = "custom-exit-point-definition-timestamp";
	/**
	 * The tier-vs keys are distinct from the plain custom exit point keys, so both pairs can sit
	 * in one map without clashing.
	 */
	public static final String TIER_VS_CUSTOM_EXIT_POINT_DEFINITION_TIMESTAMP_PROP = "tier-vs-custom-exit-point-definition-timestamp";
    public static final String CUSTOM_EXIT_POINT_DEFINITIONS = "custom-exit-point-definitions";
	public static final String TIER_VS_CUSTOM_EXIT_POINT_DEFINITIONS = "tier-vs-custom-exit-point-definitions";
	public static final String PIGGYBACK_OBJECT = "piggyback-object";
	public static final String MOVE_NODE_TICKET = "move-node-ticket";
	public static final String NODE_UNIQUE_ID = "node-unique-local-id";
	public static final String INITIAL_AGENT_REGISTRATION_ATTEMPT = "initial-agent-registration-attempt";
	public static final String NUMBER_OF_LICENSE_UNITS = "number-of-license-units";
    public static final String BT_RULE_SNAPSHOT_INFO = "bt-rule-snapshot-info";
	public static final String DATA_GATHERER_CONFIG = "data-gatherer-config";
	public static final String DATA_GATHERER_CONFIG_TIMESTAMP = "data-gatherer-config-timestamp";
	public static final String ANALYTICS_DATA_GATHERER_CONFIG = "analytics-data-gatherer-config";
	public static final String ANALYTICS_DATA_GATHERER_CONFIG_TIMESTAMP = "analytics-data-gatherer-config-timestamp";
	public static final String INFO_POINT_GATHERER_CONFIG = "info-point-gatherer-config";
	public static final String INFO_POINT_GATHERER_CONFIG_TIMESTAMP = "info-point-gatherer-config-timestamp";
	/**
	 * BACKGROUND_TRANSACTIONS_TIMESTAMP is declared here, while its data key
	 * BACKGROUND_TRANSACTIONS appears further down.
	 */
	public static final String BACKGROUND_TRANSACTIONS_TIMESTAMP = "background-transactions-timestamp";
	/**
	 * Unlike the hyphenated lowercase keys, this value is the upper-case name itself, so matching
	 * code must use it exactly.
	 */
	public static final String NODE_PROPERTIES = "NODE_PROPERTIES";
	public static final String FORCE_AGENT_REGISTRATION = "force-agent-registration";
	public static final String APPLICATION_NAME = "application-name";
	public static final String APPLICATION_COMPONENT_NAME = "application-component-name";
	public static final String APPLICATION_COMPONENT_NODE_NAME = "application-component-node-name";

	public static final String AGENT_VERSION = "agent-version";
    /**
     * VM startup options, system properties, environment variables and node meta info each get
     * their own key, matching the separate setters in IAppAgentConfigurationRequest.
     */
    public static final String VM_STARTUP_OPTIONS = "vm-startup-options";
    public static final String VM_SYSTEM_PROPERTIES = "vm-system-properties";
    public static final String ENVIRONMENT_VARIABLES = "environment-variables";
    public static final String NODE_META_INFO = "node-meta-info";
    public static final String BACKGROUND_TRANSACTIONS = "background-transactions";
    public static final String DELETED_ENTITIES = "deleted-entities";
	/**
	 * Hides the inherited PROCESS_ID; both hold "ProcessID", so either reference gives the same
	 * key.
	 */
	public static final String PROCESS_ID = "ProcessID";
	/**
	 * This is a dotted key, unlike the hyphenated ones around it.
	 */
	public static final String IPADDRESSES = "appdynamics.ip.addresses";
    public static final String PROCESS_SNAPSHOT_REQUESTS = "process-snapshot-requests";
    /**
     * This is a camel-case key with no hyphens, and string keys match only exactly.
     */
    public static final String SUPPORTS_DEV_MODE = "supportsDevMode";
	public static final String ANALYTICS_ENABLED_TRANSACTIONS = "analytics-enabled-transactions";
    public static final String LOG_GUID_INJECTION_ENABLED_TRANSACTIONS = "log-guid-injection-enabled-transactions";
	public static final String ANALYTICS_ENABLED_TRANSACTIONS_TIMESTAMP = "analytics-enabled-transactions-timestamp";
    /**
     * Each of the analytics and log GUID injection sets has a timestamp key, but
     * LOG_GUID_INJECTION_TIMESTAMP leaves out the enabled-transactions part of its data key.
     */
    public static final String LOG_GUID_INJECTION_TIMESTAMP = "log-guid-injection-timestamp";
	public static final String CROSS_APP_RESOLUTION_ENABLED = "cross-app-resolution-enabled";
    /**
     * CROSS_APP_RESOLUTION_ENABLED and FEDERATED_APP_RESOLUTION_ENABLED hold the same string, so a
     * value written under either name is read under the other.
     */
    public static final String FEDERATED_APP_RESOLUTION_ENABLED = "cross-app-resolution-enabled";
	public static final String FORCE_MARK_NODE_HISTORICAL = "force-mark-node-historical";
    public static final String AGENT_DISABLED = "agent-disabled";
	/**
	 * the app dynamics host name set and available in appdyn agent
	 */
	public static final String APPDYNAMICS_HOST_NAME = "appdynamicsHostName";
}
