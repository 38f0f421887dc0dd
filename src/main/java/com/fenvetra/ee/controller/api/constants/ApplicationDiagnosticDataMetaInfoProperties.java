package com.fenvetra.ee.controller.api.constants;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationDiagnosticDataMetaInfoProperties {
    public static final String SUB_TYPE = "SUB_TYPE";
    public static final String CREATED_ON = "CREATED_ON";
}
