/*
 * Declares the service that aggregates a node's metrics each interval and publishes them to one
 * subscriber. It exposes the parts it is built from, registers metrics, lets observers follow
 * aggregation and can be shut down.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.IMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.IMetricSubscriber;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricRegistrationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporterFactory;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.IControllerTimeSkewHandler;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.List;
import java.util.Observer;

/**
 * Aggregates the metrics reported on this node each interval and publishes them to its subscriber.
 */
public interface IMetricGenerationService {

    IControllerTimeSkewHandler getSkewHandler();

    IMetricReporterFactory getMetricReporterFactory();

    ILogger getLogger();

    int getMaxPublishQueueLength();

    boolean isMetricDataRequest();

    IMetricSubscriber getSubscriber();

    /**
     * JavaAgent sets a ControllerMetricSubscriber here once registration succeeds.
     */
    void setMetricSubscriber(IMetricSubscriber subscriber);

    List<AgentRawMetricData> separateUnregisteredMetrics(MetricsForTimeslice metricsForTimeslice,
                                                         List<AgentRawMetricData> registeredMetrics);

    boolean isTestMode();

    void setTestMode(boolean testMode);

    IMetricAggregatorFactory getMetricAggregatorFactory();

    MetricReporter getMetricReporter();

    boolean isBlockMetricDataAggregation();

    boolean isMetricDataAggregation();

    /**
     * Throws the checked MetricRegistrationException, which callers must handle or pass on.
     */
    List<AgentRawMetricData> registerMetrics(List<AgentRawMetricData> verifiedUnregisteredMetrics)
            throws MetricRegistrationException;

    /**
     * Observers are java.util.Observer objects attached to the metric aggregator; the matching
     * method below removes them.
     */
    void addObserverForMetricAggregator(Observer observer);

    void removeObserverForMetricAggregator(Observer observer);

    /**
     * JavaAgent calls this from its shutdown, after live operations and config polling have
     * stopped.
     */
    void shutdown();
}
