/*
 * Defines what a metrics receiver must offer: it registers raw metric definitions with an
 * aggregator factory and returns a list, accepts per-timeslice batches through publish, reports
 * readiness, and inherits data lifecycle callbacks.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDataLifecycleListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.IMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;

import java.util.List;

public interface IMetricSubscriber extends IDataLifecycleListener {
    
    List<AgentRawMetricData> registerMetrics(List<AgentRawMetricData> metricDataList, IMetricAggregatorFactory factory)
            throws MetricRegistrationException;
    
    void publish(MetricsForTimeslice metrics) throws MetricSendException;

    boolean isInitialized();
}
