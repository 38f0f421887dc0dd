package com.fenvetra.ee.controller.api.dto.policies;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Node of a health-rule condition tree that combines two conditions with AND or OR.
 */
@XmlRootElement(name = "POLICY_BOOLEAN_CONDITION")
public class PolicyBooleanCondition extends APolicyCondition {

    private static final long serialVersionUID = 1L;

    /** How the two conditions are combined. */
    public enum BooleanOperator {
        AND,
        OR
    }

    private APolicyCondition condition1;
    private APolicyCondition condition2;
    private BooleanOperator operator;

    public PolicyBooleanCondition() {
        setType(APolicyConditionType.POLICY_BOOLEAN_CONDITION);
    }

    public PolicyBooleanCondition(APolicyCondition condition1, APolicyCondition condition2, BooleanOperator operator) {
        this();
        this.condition1 = condition1;
        this.condition2 = condition2;
        this.operator = operator;
    }

    public APolicyCondition getCondition1() {
        return condition1;
    }

    public void setCondition1(APolicyCondition condition1) {
        this.condition1 = condition1;
    }

    public APolicyCondition getCondition2() {
        return condition2;
    }

    public void setCondition2(APolicyCondition condition2) {
        this.condition2 = condition2;
    }

    public BooleanOperator getOperator() {
        return operator;
    }

    public void setOperator(BooleanOperator operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return "PolicyBooleanCondition{" + condition1 + " " + operator + " " + condition2 + "}";
    }
}
