package com.fenvetra.ee.controller.api.dto.preferences.flowView;

import java.io.Serializable;

/**
 * Numeric filter of flow-map items: an item passes when its value compares with value by
 * operator; the filter counts only when enabled.
 */
public class FlowItemFilterCriteria implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean enabled;
    private String operator;
    private double value;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FlowItemFilterCriteria{" + "enabled=" + enabled + ", " + "operator=" + operator + ", " + "value=" + value + "}";
    }
}
