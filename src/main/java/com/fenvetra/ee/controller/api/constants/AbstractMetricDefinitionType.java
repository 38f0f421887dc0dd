package com.fenvetra.ee.controller.api.constants;

/**
 * Kind of metric a health-rule metric definition names: a metric relative to the evaluated entity, or one at a fixed scope.
 */
public enum AbstractMetricDefinitionType {
    LOGICAL_METRIC,
    ABSOLUTE_METRIC_SCOPE
}
