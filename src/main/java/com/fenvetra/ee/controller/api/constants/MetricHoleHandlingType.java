package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Determines how missing metric values are handled. 
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum MetricHoleHandlingType {
    /**
     * A counter metric for which an observed difference between the current and the previous value of 
     * the metric is recorded as a rate (per minute). The hole is filled with integer zero starting from
     * the oldest hole. Thus, if the metric is not reported by an agent for multiple minutes then the value is
     * assumed to be for a contiguous period of unreported zeros. The value is plugged in at the oldest
     * minute of this period of unreported samples and remaining samples assume the value of zero with the
     * latest unreported sample containing the new metric value.  <BR><BR>
     */
    RATE_COUNTER,
    /**
     * A counter metric for which an observed difference between the current and the previous value of 
     * the metric is recorded. The hole is filled with integer zero starting from the oldest hole. Thus, if the
     * metric is not reported by an agent for multiple minutes then the value is assumed to be for a
     * contiguous period of unreported zeros. The value is plugged in at the oldest minute of this period
     * of unreported samples and remaining samples assume the value of zero with the latest unreported sample 
     * containing the new metric value. <BR><BR>
     */
    REGULAR_COUNTER,
    /**
     * A counter metric for which an observed difference between the current and the previous value of 
     * the metric is recorded. The hole is not filled with integer zero thus if the value is reported by an agent 
     * after it is seen to be unavailable in the next minute then that value is recorded for the supplied minute 
     * and all the remaining minutes. Thus, if the metric is not reported by an agent for multiple minutes then 
     * the value is assumed to be for a contiguous period of unreported value and does not assume the value of zero.
     */
    NO_ZEROFILL_COUNTER;

    /**
     * Return the metric hole handling type for the given integer value
     */
    public static MetricHoleHandlingType valueOf(int input) {
    	switch (input) {
    	case 0:
    		return RATE_COUNTER;
    	case 1:
    		return REGULAR_COUNTER;
    	case 2:
    		return NO_ZEROFILL_COUNTER;
    	default:
    		throw new IllegalArgumentException("invalid value :" + input);
    	}
    }
}
