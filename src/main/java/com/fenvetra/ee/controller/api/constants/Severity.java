package com.fenvetra.ee.controller.api.constants;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

/**
 * Severity level.
 */
@UiCodeGen @TSCodeGen(exclude=true)
public enum Severity {
    INFO,
    WARNING,
    CRITICAL,
    ERROR,
    WARN
}
