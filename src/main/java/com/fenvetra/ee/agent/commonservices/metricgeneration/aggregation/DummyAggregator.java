package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/*
 *  Dummy aggregator which does no-op for all the aggregate calls.
 *  used where ever a real aggregator is not required.
 *  Returns a blank metric.
 *  Also returns the type as advanced average.
 */
public class DummyAggregator extends AdvancedAverageMetricAggregator {
	static final RawMetricValue BLANK_RAW_METRIC_VALUE = new RawMetricValue();
	private static final DummyAggregator INSTANCE = new DummyAggregator();
	
	public static DummyAggregator getInstance() {
		return INSTANCE;
	}
	private DummyAggregator() {}

	public RawMetricValue aggregate() {
		return BLANK_RAW_METRIC_VALUE;
	}
	public boolean isChanged() {
		return false;
	}
	public long getLastAggregatedValue() {
		return -1;
	}
	public void resetLastAggregateValue() {
		/* no-op */
	}
	public void report(long value) {
		/* no-op */
	}
	public MetricAggregatorType getType() {
		return MetricAggregatorType.ADVANCED_AVERAGE;
	}
}
