/*
 * Contract for reporting agent metric values by name, either through preset rollup combinations or
 * with explicit aggregator, time and cluster rollup types, and for reaching the reporter factory
 * and metric service behind them.
 */
package com.fenvetra.ee.agent.appagent.kernel.nonboot.spi;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDataLifecycleListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporter;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporterFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.InvalidMetricTypeException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricOverflowException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricReporterTypeMismatchException;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;

public interface IMetricHandler extends IDataLifecycleListener
{
    MetricGenerationService getMetricService();
    
    /**
     * Lower-level lookup that takes a hole handling type and declares all three lookup failures,
     * leaving the caller to handle them.
     */
    IMetricReporter getMetricReporter(String metricName, MetricAggregatorType aggregatorType,
            MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType,
            MetricHoleHandlingType metricHoleHandlingType)
            throws InvalidMetricTypeException, MetricReporterTypeMismatchException, MetricOverflowException;

    /**
     * Presets choose the aggregator and rollup types for the caller; in MetricHandler average uses
     * INDIVIDUAL cluster rollup while sum and observation use COLLECTIVE.
     */
    void reportAverageMetric(String metricRawName, long metricValue);

    public void reportSumMetric(String metricRawName, long metricValue);

    void reportMetric(String fullMetricPath, long metric,
            MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollupType,
            MetricClusterRollupType clusterRollupType);
    
    public void reportObservationMetric(String metricRawName, long metricValue);
    
    /**
     * Pre-aggregated form carrying count, min and max with the value; neither reportMetric
     * declares checked exceptions.
     */
    public void reportMetric(String metricName, long metricValue, long count, long minValue, long maxValue,
                             MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollup,
                             MetricClusterRollupType clusterRollup);
    
    /**
     * In MetricHandler this is the factory returned by the metric service.
     */
    IMetricReporterFactory getAggregatorFactory();
}
