package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum ConditionUnitType {

    /** Comparison against a value independent of any baseline computation */
    ABSOLUTE,

    /** Compare the current value to a multiple of the standard deviation against an entity's baseline */
    BASELINE_STANDARD_DEVIATION,

    /** Compare the current value as a percentage of the baseline */
    BASELINE_PERCENTAGE,

    /** Compare the current value as a percentile of the baseline */
    BASELINE_PERCENTILE,

    /** Compare the current percentage number of the parent event */
    PARENT_ENTITY_PERCENTAGE,
}
