/*
 * Routes agent metric values to per-metric reporters obtained from a shared
 * MetricGenerationService. Each report call builds an AgentRawMetricIdentifier from the name and
 * rollup settings. It then gets a reporter from the service's reporter factory through
 * safeGetAggregator and passes the value to it. The three preset methods fix the aggregator, time
 * rollup and cluster rollup, then call the five-argument reportMetric. Report methods log reporter
 * type mismatch and overflow failures as warnings instead of throwing them, while the public
 * getMetricReporter passes them to the caller.
 */
package com.fenvetra.ee.agent.appagent.kernel.controller.metrics;

import com.fenvetra.ee.agent.appagent.kernel.nonboot.spi.IMetricHandler;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricGenerationService;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricIdentifier;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporter;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.IMetricReporterFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.InvalidMetricTypeException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricOverflowException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricReporterTypeMismatchException;
import com.fenvetra.ee.agent.util.log4j.ADLoggerFactory;
import com.fenvetra.ee.agent.util.log4j.IADLogger;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;

public class MetricHandler implements IMetricHandler
{

    /**
     * Set once in the constructor; every reporter lookup and both hot toggles go through this
     * service.
     */
    private final MetricGenerationService metricService;
    private static IADLogger logger = ADLoggerFactory.getLogger("com.fenvetra.METRICS.MetricHandler");

    public MetricHandler(MetricGenerationService metricGenerationService)
    {
        metricService = metricGenerationService;
    }

    /**
     * Asked of the service on each call rather than cached, so the report paths use whatever
     * factory the service currently returns.
     */
    public IMetricReporterFactory getAggregatorFactory()
    {
        return metricService.getMetricReporterFactory();
    }

    /**
     * Unlike the private overload below, this lets the caller choose hole handling and passes
     * every lookup failure, including InvalidMetricTypeException, up to the caller instead of
     * logging it.
     */
    public IMetricReporter getMetricReporter(String metricName, MetricAggregatorType aggregatorType,
                                             MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType,
                                             MetricHoleHandlingType metricHoleHandlingType)
            throws InvalidMetricTypeException, MetricReporterTypeMismatchException, MetricOverflowException
    {

        AgentRawMetricIdentifier id = new AgentRawMetricIdentifier(metricName, aggregatorType, timeRollupType, clusterRollupType, metricHoleHandlingType);
        return metricService.getMetricReporterFactory().safeGetAggregator(id);
    }

    public MetricGenerationService getMetricService()
    {
        return metricService;
    }

    public void reportAverageMetric(String metricName, long metricValue)
    {
        // Preset pairs AVERAGE aggregation with AVERAGE time rollup and INDIVIDUAL cluster rollup;
        // the sum and observation presets differ only in these three constants.
        MetricAggregatorType aggregator = MetricAggregatorType.AVERAGE;
        MetricTimeRollupType timeRollup = MetricTimeRollupType.AVERAGE;
        MetricClusterRollupType clusterRollup = MetricClusterRollupType.INDIVIDUAL;

        reportMetric(metricName, metricValue, aggregator, timeRollup, clusterRollup);
    }

    public void reportSumMetric(String metricName, long metricValue)
    {
        MetricAggregatorType aggregator = MetricAggregatorType.SUM;
        MetricTimeRollupType timeRollup = MetricTimeRollupType.SUM;
        MetricClusterRollupType clusterRollup = MetricClusterRollupType.COLLECTIVE;
        
        reportMetric(metricName, metricValue, aggregator, timeRollup, clusterRollup);
    }
    
    public void reportObservationMetric(String metricName, long metricValue)
    {
        // Observation pairs with CURRENT time rollup rather than a matching constant, and shares
        // COLLECTIVE cluster rollup with the sum preset.
        MetricAggregatorType aggregator = MetricAggregatorType.OBSERVATION;
        MetricTimeRollupType timeRollup = MetricTimeRollupType.CURRENT;
        MetricClusterRollupType clusterRollup = MetricClusterRollupType.COLLECTIVE;
        
        reportMetric(metricName, metricValue, aggregator, timeRollup, clusterRollup);
    }
    
    /**
     * Takes a pre-aggregated sample of value, count, min and max instead of one value and hands
     * all four to the reporter; lookup uses the same REGULAR_COUNTER identifier as the
     * single-value overload.
     */
    public void reportMetric(String metricName, long metricValue, long count, long minValue, long maxValue,
                                     MetricAggregatorType aggregatorType, MetricTimeRollupType timeRollup,
                                     MetricClusterRollupType clusterRollup)
    {
        try
        {
            IMetricReporter reporter = getMetricReporter(metricName, aggregatorType, timeRollup, clusterRollup);
            
            // Guarded so the message is only concatenated when debug logging is on, since this
            // runs for every reported value.
            if (logger.isDebugEnabled())
                logger.debug("Reporting Metric Name [" + metricName + "] Value [" + metricValue + "]");
            
            reporter.report(metricValue, count, minValue, maxValue);
        }
        catch (MetricReporterTypeMismatchException e)
        {
            // Logged and dropped, so callers of reportMetric never see these two exceptions and
            // the value is not reported.
            logger.warn("Metric Reporter type mismatch for metric [" + metricName + "]",e);
        }
        catch (MetricOverflowException e)
        {
            logger.warn("Metric Size exceeded, could not create reporter for [" + metricName + "]",e);
        }
    }

    public void reportMetric(String metricName, long metricValue, MetricAggregatorType aggregatorType,
                             MetricTimeRollupType timeRollup, MetricClusterRollupType clusterRollup)
    {
        try
        {
            IMetricReporter reporter = getMetricReporter(metricName, aggregatorType, timeRollup, clusterRollup);
            
            if (logger.isDebugEnabled())
                logger.debug("Reporting Metric Name [" + metricName + "] Value [" + metricValue + "]");
            
            // Single-value form; for example reportSumMetric("x", 5) arrives here with SUM, SUM
            // and COLLECTIVE and ends in report(5).
            reporter.report(metricValue);
        }
        catch (MetricReporterTypeMismatchException e)
        {
            logger.warn("Metric Reporter type mismatch for metric [" + metricName + "]",e);
        }
        catch (MetricOverflowException e)
        {
            logger.warn("Metric Size exceeded, could not create reporter for [" + metricName + "]",e);
        }
    }
    
    /**
     * Fixes hole handling to REGULAR_COUNTER for every report path in this class; the public
     * overload above is the way to use any other setting.
     */
    private IMetricReporter getMetricReporter(String metricName, MetricAggregatorType aggregatorType,
                                              MetricTimeRollupType timeRollup, MetricClusterRollupType clusterRollup)
            throws MetricOverflowException, MetricReporterTypeMismatchException
    {
        AgentRawMetricIdentifier id = new AgentRawMetricIdentifier(metricName, aggregatorType, timeRollup, clusterRollup,
                MetricHoleHandlingType.REGULAR_COUNTER);
        IMetricReporter r =  getAggregatorFactory().safeGetAggregator(id);
        return r;
    }

    public void hotDisable()
    {
        // Both toggles only forward to the shared service; this handler keeps no enabled flag of
        // its own, and its report methods check none.
        this.metricService.hotDisable();
    }

    public void hotEnable()
    {
        this.metricService.hotEnable();
    }
    
}
