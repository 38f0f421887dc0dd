package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;

/**
 * A metric as the agent knows it: its name and rollups, the way it is aggregated, and the id the controller
 * gave it (0 until registered). Equal by name.
 */
public class AgentRawMetricIdentifier extends RawMetricIdentifier {

    private static final long serialVersionUID = 1L;

    private MetricAggregatorType metricAggregatorType;

    public AgentRawMetricIdentifier(String name, MetricAggregatorType metricAggregatorType,
                                    MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType,
                                    MetricHoleHandlingType holeType) {
        super(name, timeRollupType, clusterRollupType, holeType, AgentType.APP_AGENT);
        this.metricAggregatorType = metricAggregatorType;
    }

    public MetricAggregatorType getMetricAggregatorType() {
        return metricAggregatorType;
    }

    public void setMetricAggregatorType(MetricAggregatorType metricAggregatorType) {
        this.metricAggregatorType = metricAggregatorType;
    }
}
