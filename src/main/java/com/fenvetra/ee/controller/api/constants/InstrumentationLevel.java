package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Instrumentation Level denotes whether the instrumentation package is for production or demo / development.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum InstrumentationLevel {
	
	DEMO(),
	DEVELOPMENT(),	
	PRODUCTION()
	
}
