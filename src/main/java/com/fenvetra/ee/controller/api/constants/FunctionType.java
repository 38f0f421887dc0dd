package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Function Types For Extended Metrics.
 * <p/>
 * MIN - Compute the min of metric data points for each  time bucket
 * MAX - Compute the max of metric data points for each  time bucket
 * VALUE - Uses the last value for each  time bucket
 * SUM - Compute the sum of metric data points for each  time bucket
 * COUNT - Count metric data points for each  time bucket
 * GROUP_COUNT - Count of distinct values for each time bucket
 * CURRENT - Time series only which uses a normalized moving window of a specified time period for each time bucket. In a sliding window computation, aggregated metric value for a time bucket depends on raw values of events between (time_bucket - time_period_start, time_bucket + time_period_end) , where time_period_start and time_period_end are specified in the metric query config.
 * OCCURRENCES - Count of distinct values for each time bucket with minimum length of continuous sequence set to n
 * <p/>
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum FunctionType {
    //Agg functions
    MIN, MAX, VALUE, SUM, COUNT, CURRENT, GROUP_COUNT, OCCURRENCES;
}
