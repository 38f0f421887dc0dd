/*
 * Exposes one percentile of a shared APercentileAlgorithm as an IMetricAggregator. Aggregation,
 * the cached last value and its reset are all read through the algorithm at this object's index.
 * Values must be reported to the algorithm itself, and every report variant here throws
 * IllegalStateException. Thread flushing and listeners do nothing.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

public class IndividualPercentileAggregator implements IMetricAggregator 
{
	private final APercentileAlgorithm algorithm;
	private final int index;
	
	/**
	 * Set by the algorithm on the first report after an aggregation, and cleared by aggregate.
	 */
	private boolean changed;
	
	/**
	 * The percentile argument is not stored; only the index selects this aggregator's slot in the
	 * shared algorithm.
	 */
	public IndividualPercentileAggregator(double percentile, int index, APercentileAlgorithm algorithm)
	{
		this.algorithm = algorithm;
		this.index = index;
	}
	
	
	@Override
	public RawMetricValue aggregate() 
	{
		//the aggregation itself happens in the shared algorithm
		setAsUnchanged();
		
		return algorithm.aggregate(index);
	}

	@Override
	public boolean isChanged() 
	{
		return changed;
	}

	@Override
	public long getLastAggregatedValue() 
	{
		return algorithm.getLastAggregatedValue(index);
	}

	@Override
	public void resetLastAggregateValue() 
	{
		algorithm.resetLastAggregatedValue(index);
	}

	@Override
	public void flushMetricsForCurrentThread() 
	{
		return;
	}

	@Override
	public void setMetricListener(IMetricListener metricListener) 
	{
		return;
	}

	@Override
	public void report(long delta) 
	{
		//values are reported through the shared algorithm, not per percentile
		throw new IllegalStateException("The aggregator cannot be reported on. Use APercentileMetricAggregator");
	}

	@Override
	public void report(long delta, long count, long min, long max) 
	{
		// Every report variant routes to report(long), so each one throws.
		report(delta);
	}
	
	@Override
	public void report(long delta, boolean backgroundOK) 
	{
		report(delta);	
	}
	

	@Override
	public void reportBypassBackgroundProcessing(long delta) 
	{
		report(delta);	
	}


	@Override
	public MetricAggregatorType getType() 
	{
		return MetricAggregatorType.PERCENTILE;
	}
	
	
	
    public void setChanged()
    {
    	if (changed == false)
    	{
    		this.changed = true;
    	}
    }
    
    public void setAsUnchanged()
    {
    	if (changed == true)
    	{
    		this.changed = false;
    	}
    }

}
