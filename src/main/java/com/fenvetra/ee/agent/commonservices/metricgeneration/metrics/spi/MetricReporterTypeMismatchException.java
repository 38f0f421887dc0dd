package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * The metric already exists with another aggregation type.
 */
public class MetricReporterTypeMismatchException extends Exception {

    private static final long serialVersionUID = 1L;

    public MetricReporterTypeMismatchException(String message) {
        super(message);
    }
}
