package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * These metric names represent metrics collected from Ruby App Agent.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class RubyMetrics {

    // Ruby Root Metric Path
    public static final String RUBY = "Ruby";

}
