package com.fenvetra.ee.controller.api.dto.policies;

import com.fenvetra.ee.controller.api.constants.ConditionOperator;
import com.fenvetra.ee.controller.api.constants.ConditionUnitType;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Leaf of a health-rule condition tree: a metric expression compared by an operator with a
 * value, which is absolute or relative to a baseline according to the unit type.
 */
@XmlRootElement(name = "POLICY_LEAF_CONDITION")
public class PolicyLeafCondition extends APolicyCondition {

    private static final long serialVersionUID = 1L;

    private String shortName;
    private String displayName;
    private AMetricExpression metricExpression;
    private ConditionOperator operator;
    private double value;
    private ConditionUnitType conditionUnitType;
    private String baselineName;
    private boolean triggerOnNoData;

    public PolicyLeafCondition() {
        setType(APolicyConditionType.POLICY_LEAF_CONDITION);
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public AMetricExpression getMetricExpression() {
        return metricExpression;
    }

    public void setMetricExpression(AMetricExpression metricExpression) {
        this.metricExpression = metricExpression;
    }

    public ConditionOperator getOperator() {
        return operator;
    }

    public void setOperator(ConditionOperator operator) {
        this.operator = operator;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public ConditionUnitType getConditionUnitType() {
        return conditionUnitType;
    }

    public void setConditionUnitType(ConditionUnitType conditionUnitType) {
        this.conditionUnitType = conditionUnitType;
    }

    public String getBaselineName() {
        return baselineName;
    }

    public void setBaselineName(String baselineName) {
        this.baselineName = baselineName;
    }

    public boolean isTriggerOnNoData() {
        return triggerOnNoData;
    }

    public void setTriggerOnNoData(boolean triggerOnNoData) {
        this.triggerOnNoData = triggerOnNoData;
    }

    @Override
    public String toString() {
        return "PolicyLeafCondition{shortName=" + shortName + ", metricExpression=" + metricExpression + ", operator=" + operator
                + ", value=" + value + ", conditionUnitType=" + conditionUnitType + ", baselineName=" + baselineName
                + ", triggerOnNoData=" + triggerOnNoData + "}";
    }
}
