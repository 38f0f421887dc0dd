/*
 * Defines the abstract base of a metric expression tree whose nodes are leaves or binary nodes.
 * Jackson picks the concrete subclass from the JSON "type" property, which maps by name to
 * LeafMetricExpression or BooleanMetricExpression. Every node must produce a cache key string.
 * Every node must also check that all metric definitions beneath it share one
 * AbstractMetricDefinitionType, and composite nodes recurse into their children for both tasks.
 * The delimiter constants are the shared pieces that subclasses use to join values into those
 * keys.
 */
package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.AbstractMetricDefinitionType;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonSubTypes;
import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * Abstract super class for all Metric Expressions used in the Alerting Configuration.
 * 
 * @see LeafMetricExpression
 * @see BooleanMetricExpression
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = LeafMetricExpression.class, name = "LEAF_METRIC_EXPRESSION"),
    @JsonSubTypes.Type(value = BooleanMetricExpression.class, name = "BOOLEAN_METRIC_EXPRESSION")
})
public abstract class AMetricExpression {
    @IgnoreProtoGen
    protected static final String CACHE_KEY_OBEJECT_DELIMITER = "-";
    @IgnoreProtoGen
    protected static final String CACHE_KEY_FIELD_DELIMITER = ",";
    @IgnoreProtoGen
    
    
    
    
    protected static final String CACHE_KEY_NAME_VALUE_DELIMITER = ":";
    /**
     * The type of an AMatricExpression is a marker which can be used by the serialization framework
     * to instantiate derived classes of this type.
     */
    private AMetricExpressionType type;

    @XmlTransient
    public abstract String getCacheKey();

    /**
     * This can be used to validate a metric expression tree against a set of
     * acceptable <code>AbstractMetricDefinitionType</code>'s. This is designed
     * to prevent mixing of Absolute and Logical metric definition scopes
     * within the same composite <code>AMetricExpression</code>.
     *
     * @param expectedType The <code>AbstractMetricDefinitionType</code>
     *                     to which each metric definition in this metric
     *                     expression tree should match.
     * @return true if all @MetricDefinition's agree on the supplied
     *         <code>AMetricDefinitionType</code> and false otherwise.
     */
    public abstract boolean validateMetricDefinitionTypes(AbstractMetricDefinitionType expectedType);

    public AMetricExpressionType getType() {
        return this.type;
    }

    public void setType(AMetricExpressionType type) {
        this.type = type;
    }
}
