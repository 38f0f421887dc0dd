package com.fenvetra.ee.controller.api.constants;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class BCIRuleContextConstants {
    public static final String POJO_METHOD = "POJO_METHOD";
    public static final String STATIC_FIELD = "STATIC_FIELD";
}
