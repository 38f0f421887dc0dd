package com.fenvetra.ee.controller.api.dto;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class LogbackAppenderConfig extends ALogAppenderConfig {
    private static final long serialVersionUID = 1L;

    private static final String FRAMEWORK_NAME = "logback";

    @Override
    public String getFrameworkName() {
        return FRAMEWORK_NAME;
    }
}
