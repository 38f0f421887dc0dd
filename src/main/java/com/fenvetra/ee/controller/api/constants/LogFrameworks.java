package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * List of Java frameworks supported for Log monitoring
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum LogFrameworks {
   LOG4J(),
   LOGBACK()
}
