package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot;

/**
 * An interface, used to notify an observer of metric reports.
 */
public interface IMetricListener {
    /**
     * reporting a metric value for the object the listener is attached to
     * @param val
     */
    public void report(long val);
}
