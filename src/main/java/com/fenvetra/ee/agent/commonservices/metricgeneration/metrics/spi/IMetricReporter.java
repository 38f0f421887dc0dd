package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Takes the values reported for one metric.
 */
public interface IMetricReporter {

    void report(long value);

    /**
     * Reports values already combined elsewhere: their sum, count, min and max.
     */
    void report(long value, long count, long min, long max);

    MetricAggregatorType getType();
}
