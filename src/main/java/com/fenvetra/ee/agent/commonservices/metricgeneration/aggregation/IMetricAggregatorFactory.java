package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.RawMetrics;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricIdentifier;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporterFactory;
import com.fenvetra.ee.util.logging.ILogger;

public interface IMetricAggregatorFactory extends IMetricReporterFactory {

    public RawMetrics aggregateAll(int rate, ILogger logger);

    /**
     * Remove everything relating to the given AgentRawMetricIdentifier, from an
     * internal cache, where they are kept till aggregation
     * 
     * 
     */
    public void purge(AgentRawMetricIdentifier id);
}
