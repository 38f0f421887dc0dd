package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 *  This is a convenience class for to reasonably abstract apps from the Metric Data reporting frequencies.
 *
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum MetricDataFrequency {

	ONE_MIN,
	TEN_MIN,
	SIXTY_MIN,
	NO_DATA,
	CUSTOM;
	
	public static MetricDataFrequency fromMinutes(int minutes) {
		switch (minutes) {
		case 1:
			return ONE_MIN;
		case 10:
			return TEN_MIN;
		case 60:
			return SIXTY_MIN;
		default:
			return minutes > 0 ? CUSTOM : NO_DATA;
		}
	}
}
