/*
 * String constants holding the display labels "Custom Metrics" and "Performance Counters".
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class CustomMetrics {
    public static final String CUSTOM_METRICS = "Custom Metrics";
    public static final String PERF_MON_METRICS = "Performance Counters";
}
