package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.FunctionType;

/**
 * Function applied to the metric values of a health-rule condition (value, sum, count,
 * min, max...), before they are compared with the threshold.
 */
public class ConditionValueFunction implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private FunctionType type;

    public FunctionType getType() {
        return type;
    }

    public void setType(FunctionType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ConditionValueFunction{" + "type=" + type + "}";
    }
}
