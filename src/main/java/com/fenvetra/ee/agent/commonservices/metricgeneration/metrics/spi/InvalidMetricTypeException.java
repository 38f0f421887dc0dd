package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

/**
 * The metric type is not valid.
 */
public class InvalidMetricTypeException extends Exception {

    private static final long serialVersionUID = 1L;
}
