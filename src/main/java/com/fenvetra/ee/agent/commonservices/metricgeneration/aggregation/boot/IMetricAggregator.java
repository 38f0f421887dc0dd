package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporter;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/**
 * Aggregates an individual metric reported during the reporting interval as 
 * a single value.
 */
public interface IMetricAggregator extends IMetricReporter {
    /**
     * Aggregates the metric for the last interval and return the result of the
     * aggregation.
     * @return result of aggregation
     */
    public abstract RawMetricValue aggregate();
    
    /**
     * determines if this aggregator is dirty/new. typically, if its not dirty/new
     * there is nothing to aggregate upon it. this is a performance optimization.
     */
    public boolean isChanged();
    
    /**
     * report a normal value to be aggregated
     */
    @Override
    public void report(long delta);

    /**
     * report a value to be aggregated.
     * @param delta
     * @param backgroundOK marks the value as a background task.
     */
    public void report(long delta, boolean backgroundOK);
    
    /**
     * same as <code>report(long delta)</code>, but exposed separately so that some implementations 
     * can bypass background-processing whilst other implementations can ignore this
     * @param delta
     */
    public void reportBypassBackgroundProcessing(long delta);

    /**
     * gets the last cached aggregated value returned earlier from <code>aggregate</code>
     * @return last aggregated value from aggregate method, or -1 if none exists
     */
    public long getLastAggregatedValue();
    
    /**
     * resets, the last cached aggregated value returned from <code>getLastAggregatedValue</code>
     */
    public void resetLastAggregateValue();
    
    /**
     * Flush any thread-cached metrics to the shared repository
     */
    public void flushMetricsForCurrentThread();

    public void setMetricListener(IMetricListener listener);
}
