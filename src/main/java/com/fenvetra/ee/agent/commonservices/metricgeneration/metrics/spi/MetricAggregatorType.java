package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * How the values reported for a metric within an interval are combined.
 */
public enum MetricAggregatorType {
    /** mean of the values (with count, min and max) */
    AVERAGE,
    /** mean of the values, plus moving average and standard deviation */
    ADVANCED_AVERAGE,
    /** sum of the values */
    SUM,
    /** last value */
    OBSERVATION,
    /** up/down, always reported */
    AVAILABILITY,
    /** one percentile of the values */
    PERCENTILE
}
