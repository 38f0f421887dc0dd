package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Metric cluster rollup type indicates how metric values reported by each agent within a cluster
 * is rolled up together.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum MetricClusterRollupType {
    /**
     * Different values reported by agents are not rolled up. These values are available individually.<BR><BR>
     */
    INDIVIDUAL,
    /**
     * Values reported by agents are added up together and then stored. During retrieval the metric value is
     * available for the entire cluster.
     *
     */
    COLLECTIVE;

    /**
     * Return the metric cluster rollup type for the given integer value
     */
    public static MetricClusterRollupType valueOf(int input) {
    	switch (input) {
    	case 0:
    		return INDIVIDUAL;
    	case 1:
    		return COLLECTIVE;
    	default:
    		throw new IllegalArgumentException("invalid value :" + input);
    	}
    }
}
