/*
 * Checked exception that IMetricSubscriber.publish declares for a failed send; its four
 * constructors pass message and cause straight to Exception.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

public class MetricSendException extends Exception {

    public MetricSendException() {
        super();
    }

    public MetricSendException(String s) {
        super(s);
    }

    public MetricSendException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public MetricSendException(Throwable throwable) {
        super(throwable);
    }
}
