package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum PerformanceState {
    /**
     * Performance state of a metric is undefined when it is not evaluated for Health.
     */
    UNDEFINED,

    /**
     * When the metric value is good. For example, the metric value is inside the baseline's range.
     */
    NORMAL,

    /**
     * The metric health cannot be evaluated because of insufficient data or error in computation.
     */
    UNKNOWN,

    /**
     * When the metric value is lower than standard or acceptable values. For example, the metric value is slightly higher than the baseline max range.
     */
    WARNING,

    /**
     * When the metric value is very low or out of range. For example, the metric value is very high and above the baseline max range.
     */
    CRITICAL;

    private static final Map<String, PerformanceState> map;
    public static final Map<String, PerformanceState> severityPerformanceStateMap;

    static {
        map = new HashMap<>();

        map.put("ERROR", CRITICAL);
        map.put("WARN", WARNING);
        map.put("INFO", NORMAL);

        severityPerformanceStateMap = Collections.unmodifiableMap(map);
    }
}
