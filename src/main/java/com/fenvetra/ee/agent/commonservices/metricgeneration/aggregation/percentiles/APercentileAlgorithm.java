/*
 * Turns a stream of reported values into one RawMetricValue per configured percentile, with all
 * percentiles sharing one set of statistics kept by the subclass. Values enter through report,
 * which flags the algorithm and every per-percentile aggregator as changed and then hands the
 * value to _report. Each IndividualPercentileAggregator reads its own slot through
 * aggregate(index). That call reruns aggregateAll when the cache is stale or empty, and
 * aggregateAll snapshots every percentile and then resets the state, so one run serves all
 * percentiles and the next interval starts from zero.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricAggregator;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.logging.ILogger;

public abstract class APercentileAlgorithm 
{
	final protected double [] percentiles;
	final protected ILogger logger;
	
	/**
	 * Number of values seen since the last reset; subclasses update it in _report and zero it in
	 * reinit, and aggregateAll copies it into every result.
	 */
	protected int count;
	protected long _min, _max;
	
	private final IndividualPercentileAggregator [] individualPercentileAggregators;
	private RawMetricValue [] cache;
	private long lastAggregationTimeMs;
	
	private boolean changed;
	
    public APercentileAlgorithm(double [] _percentiles, ILogger logger)
    {
    	this.percentiles = _percentiles;
    	this.logger = logger;
    	
    	this.individualPercentileAggregators = new IndividualPercentileAggregator [this.percentiles.length];
    	for (int i = 0; i < _percentiles.length; i++)
    	{
    		final double percentile = _percentiles[i];
			individualPercentileAggregators[i] = new IndividualPercentileAggregator(percentile, i, this);
    	}
    }
    
    //called by aggregate()
    //concurrent calls receive stale (using lastAggregationTimeMs) data until timeout, which is a performance optimization
    public synchronized RawMetricValue aggregate(int percentileIndex)
    {
    	// Recomputes when more than 10000 has passed on ClockUtils' clock, or when no run has
    	// filled this slot. Because aggregateAll also resets the state, a slot cleared by
    	// resetLastAggregatedValue makes the next call restart the statistics for every
    	// percentile.
    	if (ClockUtils.getCurrentTime() - lastAggregationTimeMs > 10000 || 
    			cache == null || cache[percentileIndex] == null)
    	{
    		lastAggregationTimeMs = ClockUtils.getCurrentTime();
    		cache = aggregateAll();
    	}
    	
    	return cache[percentileIndex];
    }
    
    public IMetricAggregator getIndividualPercentileAggregator(int index)
    {
    	return this.individualPercentileAggregators[index];
    }
    
    //aggregates all percentiles at once and resets the algorithm state
    public final RawMetricValue [] aggregateAll()
    {
    	final long [] current = new long[this.percentiles.length];
    	long count, min, max;
    	
    	//synchronization avoids report during this so the count and percentiles match up
    	synchronized(this)
    	{
    		// Copying and reset happen under one lock, so a value reported meanwhile lands wholly
    		// in this snapshot or wholly in the next interval.
    		count = this.count;
    		min = _min;
    		max = _max;
    		for (int i = 0; i < this.percentiles.length; i++)
    	    	 current[i] = getPercentile(this.percentiles[i]);
    		reinit(this.percentiles);
    	}
    	
    	final RawMetricValue [] metricValues = new RawMetricValue[this.percentiles.length];
    	for (int i = 0; i < this.percentiles.length; i++)
    	{
    		 metricValues[i] = new RawMetricValue();
    		 
    		 metricValues[i].setCurrent(current[i]);
             metricValues[i].setMax(max);
             metricValues[i].setMin(min);
             metricValues[i].setCount(count);
             // The sum is estimated as percentile times count: a percentile of 250 over 4 values
             // gives 1000.
             metricValues[i].setSum(current[i] * count);
    	}
    	
    	setAsUnChanged();
    	
    	return metricValues;
    }
    
    public void report(long val)
    {
    	setChanged();
    	
    	_report(val);
    }
    
    /**
     * Only the change from unchanged to changed reaches the per-percentile aggregators, so later
     * reports before the next aggregateAll skip the loop.
     */
    public void setChanged()
    {
    	if (changed == false)
    	{
    		this.changed = true;
    		
    		for (int i = 0; i < individualPercentileAggregators.length; i++)
    		{
    			individualPercentileAggregators[i].setChanged();
    		}
    	}
    }
    
    public void setAsUnChanged()
    {
    	if (changed == true)
    	{
    		this.changed = false;
    	}
    }
    
    //does the actual aggregation + storage in the algorithm specific form
    protected abstract void _report(long data);
    
    //get percentile during aggregation
    //guaranteed to be called only by one thread at a time
    protected abstract long getPercentile(double percentile);
    
    protected abstract void reinit(final double [] _percentiles);

	public long getLastAggregatedValue(int percentileIndex) 
	{
		// Returns -1 before any aggregation, or after this slot was reset.
		return (cache != null && cache[percentileIndex] != null) ? cache[percentileIndex].getCurrent() : -1;
	}

	public void resetLastAggregatedValue(int percentileIndex) 
	{
		if (cache != null)
		{
			cache[percentileIndex] = null;
		}
	}
}
