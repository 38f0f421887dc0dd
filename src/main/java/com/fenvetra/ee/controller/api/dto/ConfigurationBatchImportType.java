/*
 * Enumerates the kinds of configuration a batch import can carry, from agent and entry-point
 * configs to health rules and workflows.
 */
package com.fenvetra.ee.controller.api.dto;

public enum ConfigurationBatchImportType {
    AGENT_CONFIGURATIONS,DATA_GATHERER_CONFIGS,ENTRY_MATCH_POINT_CONFIGURATIONS,TASKS, WORKFLOWS, APPLICATION_COMPONENTS, 
    BUSINESS_TRANSACTION_GROUPS, BACKEND_MATCH_POINT_CONFIGURATIONS, METRIC_BASELINES,
    INFO_POINT_GATHERER_CONFIG, HEALTH_RULES, DEPLOY_WORKFLOW, EUM_CLOUD_CONFIG
}
