/*
 * Narrows getMetricIdentifier to the agent identifier type, so the reporter and subscriber can
 * read its id and aggregator type without casting. The constructor accepts only that type.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;

/**
 * One aggregated value of a metric for a timeslice.
 */
public class AgentRawMetricData extends RawMetricData {

    private static final long serialVersionUID = 1L;

    public AgentRawMetricData(AgentRawMetricIdentifier metricIdentifier, RawMetricValue metricValue) {
        super(metricIdentifier, metricValue);
    }

    @Override
    public AgentRawMetricIdentifier getMetricIdentifier() {
        return (AgentRawMetricIdentifier) super.getMetricIdentifier();
    }
}
