/*
 * String constants naming two BCI rule context kinds, each constant's value being identical to its
 * own name.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class BCIRuleContextConstants {
    public static final String POJO_METHOD = "POJO_METHOD";
    public static final String STATIC_FIELD = "STATIC_FIELD";
}
