package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * No more metrics may be created.
 */
public class MetricOverflowException extends Exception {

    private static final long serialVersionUID = 1L;

    public MetricOverflowException(String message) {
        super(message);
    }
}
