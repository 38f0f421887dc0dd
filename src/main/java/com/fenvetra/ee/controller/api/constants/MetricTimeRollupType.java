package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Metric time rollup type indicates how metric values reported by an agent are 
 * rolled up over the reporting period.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum MetricTimeRollupType {
    /**
     * Values reported by an agent are averaged over the reporting period. These values are 
     * available as average and sum for the reporting period.<BR><BR>
	 */
	AVERAGE,
	
	/**
     * Values reported by an agent are added up over the reporting period. These values are 
     * available as average and sum for the reporting period.<BR><BR>
	 */
	SUM,
	
	/**
     * The last recorded value of the metric reported by an agent is stored. This 
     * is available as current value and sum for the reporting period.<BR><BR>
	 */
	CURRENT;

    /**
     * Return the metric time rollup type for the given integer value
     */
    public static MetricTimeRollupType valueOf(int input) {
    	switch (input) {
    	case 0:
    		return AVERAGE;
    	case 1:
    		return SUM;
    	case 2:
    		return CURRENT;
    	default:
    		throw new IllegalArgumentException("invalid value :" + input);
    	}
    }
}
