/*
 * Takes the values AMetricAggregator defers from report, and flushes buffered values for the
 * calling thread or for all threads at once.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricAggregator;

public interface IMetricAggregatorBackgroundTask {
    public void process(long value, IMetricAggregator agent);
    public void flushForCurrentThread();
    public void flushAllCaches();
}
