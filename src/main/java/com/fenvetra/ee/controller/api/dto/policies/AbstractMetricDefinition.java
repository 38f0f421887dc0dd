/*
 * Describes a metric in one of two forms: logically, by name, or absolutely, by an entity scope
 * plus a numeric metric id. The type field records which form is in use. The two convenience
 * constructors set the type first and then the matching fields. toMetricDefinition converts either
 * form into a MetricDefinition by passing all three values regardless of type.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.AbstractMetricDefinitionType;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.MetricDefinition;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Abstract representation of a Metric Definition
 */

public class AbstractMetricDefinition implements SingularitySerializable {
    private static final long serialVersionUID = 1L;

    private AbstractMetricDefinitionType type;

    /**
     * This can be used to provide backwards compatibility support
     * for String based metric definitions.
     */
    private String logicalMetricName;

    /**
     * This is used to scope a metric definition to be relative to a
     * scope supplied by a number of alerting dynamic scoping mechanisms.
     */
    private EntityDefinition scope;

    /**
     * This is used to scope a metric definition to an absolute entity
     * scope. It should be used in conjunction with {@link #scope}.
     */
    private long metricId;

    public AbstractMetricDefinition() {
    }

    /**
     * Logical form: scope stays null and metricId stays 0.
     */
    public AbstractMetricDefinition(String logicalMetricName) {
        this.setType(AbstractMetricDefinitionType.LOGICAL_METRIC);
        this.setLogicalMetricName(logicalMetricName);
    }

    /**
     * Absolute form; the type is set before scope, so the invariant that setScope asserts already
     * holds.
     */
    public AbstractMetricDefinition(EntityDefinition scope,
                                    long metricId) {
        this.setType(AbstractMetricDefinitionType.ABSOLUTE_METRIC_SCOPE);
        this.scope = scope;
        this.metricId = metricId;
    }

    public AbstractMetricDefinitionType getType() {
        return type;
    }

    public void setType(AbstractMetricDefinitionType type) {
        this.type = type;
    }

    public String getLogicalMetricName() {
        return logicalMetricName;
    }

    public void setLogicalMetricName(String logicalMetricName) {
        this.logicalMetricName = logicalMetricName;
    }

    public EntityDefinition getScope() {
        return scope;
    }

    public void setScope(EntityDefinition scope) {
        // Checked only when the JVM runs with assertions enabled. After the no-arg constructor,
        // callers must call setType with ABSOLUTE_METRIC_SCOPE before this setter.
        assert this.type == AbstractMetricDefinitionType.ABSOLUTE_METRIC_SCOPE;
        this.scope = scope;
    }

    public long getMetricId() {
        return metricId;
    }

    public void setMetricId(long metricId) {
        this.metricId = metricId;
    }

    /**
     * Passes metricId, name and scope through unchanged, so a logical definition yields metricId 0
     * and a null scope.
     */
    public MetricDefinition toMetricDefinition() {
        return new MetricDefinition(this.metricId,
                                    this.logicalMetricName,
                                    this.scope);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder("AbstractMetricDefinition{");
        sb.append("type=").append(this.type);
        sb.append(", logicalMetricName='").append(this.logicalMetricName).append('\'');
        sb.append(", scope=").append(this.scope);
        sb.append(", metricId=").append(this.metricId);
        sb.append('}');

        return sb.toString();
    }
}
