/*
 * Constant aggregator that ignores reported values and reports 100 every interval. aggregate
 * builds a RawMetricValue from the constant 100 and 1, isChanged always returns true so the metric
 * is never skipped, and reset does nothing.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/**
 * This {@link IMetricAggregator} always reports one hundred percent
 * availability.
 */
public class AvailabilityMetricAggregator extends AMetricAggregator {
	private static final long ONE_HUNDRED_PERCENT = 100;

	/**
	 * Overrides the base warm-up, so the metric counts as changed on every call.
	 */
	public boolean isChanged() {
		return true;
	}

	public RawMetricValue aggregate() {
		return new RawMetricValue(ONE_HUNDRED_PERCENT, 1, ONE_HUNDRED_PERCENT,
				ONE_HUNDRED_PERCENT, ONE_HUNDRED_PERCENT);
	}

	public long getLastAggregatedValue() {
		return ONE_HUNDRED_PERCENT;
	}

	public void resetLastAggregateValue() {

	}

	protected void _report(long value) {

	}

	public MetricAggregatorType getType() {
		return MetricAggregatorType.AVAILABILITY;
	}

}
