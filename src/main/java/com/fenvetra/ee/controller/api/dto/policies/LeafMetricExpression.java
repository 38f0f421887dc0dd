/*
 * Wraps one metric definition as a leaf of a metric expression tree. It builds a cache key from
 * that definition's fields and answers the tree's type check for this one leaf.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.AbstractMetricDefinitionType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Leaf of a metric expression tree: one metric definition.
 */
@XmlRootElement(name = "LEAF_METRIC_EXPRESSION")
public class LeafMetricExpression extends AMetricExpression implements SingularitySerializable {
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private static final String CACHE_KEY_PREFIX = "lme:";

    /**
     * May be null; both getCacheKey and validateMetricDefinitionTypes handle that case instead of
     * throwing.
     */
    private AbstractMetricDefinition metricDefinition;

    public LeafMetricExpression() {
        // Sets the node kind on the parent so that readers of the tree can tell a leaf from other
        // expressions.
        setType(AMetricExpressionType.LEAF_METRIC_EXPRESSION);
    }

    public LeafMetricExpression(AbstractMetricDefinition metricDefinition) {
        // Runs the no-argument constructor first so the node kind is set before the definition is
        // stored.
        this();
        this.metricDefinition = metricDefinition;
    }

    public AbstractMetricDefinition getMetricDefinition() {
        return metricDefinition;
    }

    public void setMetricDefinition(AbstractMetricDefinition metricDefinition) {
        this.metricDefinition = metricDefinition;
    }

    /**
     * "lme:", then the definition's type, logical name, scope and metric id joined by ':'.
     */
    @Override
    @XmlTransient
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder(CACHE_KEY_PREFIX);
        // With no definition, the key is just "lme:".
        if (metricDefinition != null) {
            // Any null field among the four is written as "null", so the delimiters stay in place
            // and the key keeps four parts.
            builder.append(metricDefinition.getType()).append(CACHE_KEY_NAME_VALUE_DELIMITER)
                    .append(metricDefinition.getLogicalMetricName()).append(CACHE_KEY_NAME_VALUE_DELIMITER)
                    .append(metricDefinition.getScope()).append(CACHE_KEY_NAME_VALUE_DELIMITER)
                    .append(metricDefinition.getMetricId());
        }
        return builder.toString();
    }

    /**
     * True when this leaf's metric definition is of the expected type.
     */
    @Override
    public boolean validateMetricDefinitionTypes(AbstractMetricDefinitionType expectedType) {
        // Compares with ==, by identity rather than equals, and a missing definition always fails
        // the check.
        return metricDefinition != null && metricDefinition.getType() == expectedType;
    }

    @Override
    public String toString() {
        return "LeafMetricExpression{metricDefinition=" + metricDefinition + "}";
    }
}
