/*
 * Keeps only the latest reported value. _report overwrites an atomic holder and marks the metric
 * changed, and aggregate reads the value without clearing it, so an interval with no reports
 * repeats the previous value.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicLongImpl;
import com.fenvetra.ee.util.spi.IAgentAtomicLong;

/**
 * This class keeps the most recently reported value as the aggregate.
 *
 */
public final class ObservationMetricAggregator extends AMetricAggregator 
{
	private final IAgentAtomicLong value = new AgentAtomicLongImpl(0);
	private final IAgentAtomicLong lastAggregatedValue = new AgentAtomicLongImpl(0);

	@Override
	public MetricAggregatorType getType()
	{
		return MetricAggregatorType.OBSERVATION;
	}

	@Override
	protected void _report(long value)
	{
		setAsChanged();
		this.value.set(value);
	}

	public long getLastAggregatedValue()
	{
		return this.lastAggregatedValue.get();
	}

	public void resetLastAggregateValue()
	{
		lastAggregatedValue.set(0);
	}
	
	public RawMetricValue aggregate() 
	{
		setAsUnchanged();
		// The value is not reset after reading. For example, after one report of 7, two
		// aggregations both give sum, min, max and current 7 with count 1.
		long value = this.value.get();
		lastAggregatedValue.set(value);

		RawMetricValue val = new RawMetricValue();
		val.setSum(value);
		val.setCurrent(value);
		val.setMax(value);
		val.setMin(value);
		val.setCount(1);
		
		return val;
	}
}
