/*
 * Adds reported values into an atomic sum. aggregate takes the sum and zeroes it in one getAndSet,
 * so each interval covers only the reports since the previous aggregation. The result is published
 * as sum, current, min and max with count 1.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicLongImpl;
import com.fenvetra.ee.util.spi.IAgentAtomicLong;

/**
 * This class Aggregates a given number in a sum.
 *
 */
public final class SumMetricAggregator extends AMetricAggregator {
	private final IAgentAtomicLong sum = new AgentAtomicLongImpl(0);
	private final IAgentAtomicLong lastAggregatedValue = new AgentAtomicLongImpl(0);

	@Override
	public MetricAggregatorType getType()
	{
		return MetricAggregatorType.SUM;
	}
	
	@Override
	protected void _report(long value)
	{
		setAsChanged();
		this.sum.addAndGet(value);
	}

	/**
	 * Returns the sum reported since the last aggregation.
	 */
	public long getCurrentSum() 
	{
		return sum.get();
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
		// getAndSet puts a concurrent report into either this interval or the next, so none is
		// lost. For example, reports of 3 and 4 give 7, and the next aggregation gives 0.
		long sum = this.sum.getAndSet(0);
		lastAggregatedValue.set(sum);	
		
		RawMetricValue val = new RawMetricValue();
		val.setSum(sum);
		val.setCurrent(sum);
		val.setMax(sum);
		val.setMin(sum);
		val.setCount(1);

		return val;
	}
}
