package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

/**
 * New metrics could not be registered with the controller.
 */
public class MetricRegistrationException extends Exception {

    private static final long serialVersionUID = 1L;

    public MetricRegistrationException(String s) {
        super(s);
    }

    public MetricRegistrationException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
