/*
 * Pairs a timeslice's time with its aggregated metrics. The reporter queues these pairs and
 * rewrites the contained RawMetrics arrays in place before publishing them.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import java.util.Date;

/**
 * The metrics aggregated for one timeslice.
 */
public class MetricsForTimeslice {

    private final Date timestamp;
    private final RawMetrics metrics;

    public MetricsForTimeslice(Date timestamp, RawMetrics metrics) {
        this.timestamp = timestamp;
        this.metrics = metrics;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public RawMetrics getMetrics() {
        return metrics;
    }

    @Override
    public String toString() {
        return "MetricsForTimeslice[" + timestamp + ", " + metrics + "]";
    }
}
