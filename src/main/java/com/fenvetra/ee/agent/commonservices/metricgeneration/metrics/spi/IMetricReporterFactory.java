package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * Hands out the reporter of a metric, creating it on first use.
 */
public interface IMetricReporterFactory {

    IMetricReporter safeGetAggregator(AgentRawMetricIdentifier metricIdentifier)
            throws MetricOverflowException, MetricReporterTypeMismatchException;
}
