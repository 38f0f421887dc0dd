package com.fenvetra.ee.controller.api.constants;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

/**
 * List of Java frameworks supported for Log monitoring
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum LogFrameworks {
   LOG4J(),
   LOGBACK()
}
