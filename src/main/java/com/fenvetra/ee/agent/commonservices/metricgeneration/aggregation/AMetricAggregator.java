/*
 * Base for metric aggregators. report sends each value first to an optional per-instance listener,
 * then either to a shared static background task or straight to the subclass's _report. The choice
 * depends on a static async mode read from a system property at class load. Subclasses supply
 * _report, aggregate and the last-value methods, and flip the changed flag with setAsChanged and
 * setAsUnchanged. isChanged returns true for the first five calls whatever the data, and after
 * that returns the flag.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.boot.IMetricListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.system.SystemUtils;

/**
 * Base class for the {@link IMetricAggregator} implementations used for reporting metrics.
 */
public abstract class AMetricAggregator implements IMetricAggregator
{
    private static final String ASYNC_METRICS_PROP_NAME = "appdynamics.async.all.metrics";

    private volatile boolean changed = false;
    private int reportedIntervals = 0;
    private static final int warmupIntervals = 5;
    protected static IMetricAggregatorBackgroundTask backgroundTask;
    private IMetricListener metricListener = null;
    /**
     * Static mode shared by all aggregators: always defers every report to the background task,
     * sometimes defers only reports with backgroundOK true, and never defers none. It defaults to
     * never.
     */
    private static MetricAsync asyncAllMetrics;
    
    private static enum MetricAsync
    {
        always, never, sometimes
    };
    
    /**
     * A null input yields null without consulting EnumHelper, so callers can keep or default the
     * mode.
     */
    private static MetricAsync parseMetricAsync(String metricAsyncString)
    	throws IllegalArgumentException
    {
    	MetricAsync returnValue = null;
    	
    	if (metricAsyncString != null)
    	{
    		returnValue = EnumHelper.getEnum(MetricAsync.class,metricAsyncString);
    	}
    	
    	return returnValue;
    }

    // Read the reporting Async indicator from the system properties.
    // If it is missing or invalid, set the value to never.
    static
    {

        String asyncString = SystemUtils.getProperty(ASYNC_METRICS_PROP_NAME);

        try
        {
            asyncAllMetrics = parseMetricAsync(asyncString);
        }
        catch (IllegalArgumentException e)
        {
            asyncAllMetrics = null;
        }

        if (asyncAllMetrics == null)
        {
            asyncAllMetrics = MetricAsync.never;
        }
    }
    
    /**
     * A null string leaves the current mode unchanged.
     */
    public static void setMetricAsync(String metricAsyncString)
    	throws IllegalArgumentException
    {
    	MetricAsync newMetricAsync = parseMetricAsync(metricAsyncString);
    	
    	if (newMetricAsync != null)
    	{
    		asyncAllMetrics = newMetricAsync;
    	}
    }

    public AMetricAggregator()
    {
        changed = false;
    }

    public abstract RawMetricValue aggregate();

    public abstract long getLastAggregatedValue();

    public abstract void resetLastAggregateValue();

    protected abstract void _report(long value);

    public abstract MetricAggregatorType getType();

    public void report(long value)
    {
        // The field is read once into a local, so a concurrent setMetricListener(null) between the
        // check and the call cannot cause a null dereference.
        IMetricListener listener = metricListener;
        if (listener != null)
        {
            listener.report(value);
        }

        // Even in always mode, values go straight to _report while no background task has been
        // set.
        if (asyncAllMetrics == MetricAsync.always && backgroundTask != null)
            backgroundTask.process(value, this);
        else
            _report(value);
    }

    public void reportBypassBackgroundProcessing(long value)
    {
        _report(value);
    }

    /**
     * Warm-up: each of the first five calls counts up and returns true. For example, calls one to
     * five return true and the sixth returns the real flag. resetReportedIntervals restarts this.
     */
    public boolean isChanged()
    {
        if (reportedIntervals < warmupIntervals)
        {
            reportedIntervals++;
            return true;
        }
        return changed;
    }

    protected void setAsChanged()
    {
        if (!changed)
        {
            changed = true;
        }
    }

    protected void setAsUnchanged()
    {
        changed = false;
    }

    public static void setMetricAggregatorBackgroundTask(IMetricAggregatorBackgroundTask backgroundTask)
    {
        AMetricAggregator.backgroundTask = backgroundTask;
    }

    public void report(long value, boolean backgroundOK)
    {
        IMetricListener listener = metricListener;
        if (listener != null)
        {
            listener.report(value);
        }

        // Sometimes mode defers only when the caller passes backgroundOK true; otherwise, as when
        // no task is set, _report runs on the calling thread.
        if ((asyncAllMetrics == MetricAsync.always || (asyncAllMetrics == MetricAsync.sometimes && backgroundOK))
                && backgroundTask != null)
            backgroundTask.process(value, this);
        else
            _report(value);
    }

    /**
     * Not supported here; only the average aggregators support this method.
     */
    public void report(long value, long count, long min, long max)
    {
        throw new UnsupportedOperationException(
                "Only AverageMetricAggregator and AdvancedAverageMetricAggregator supports this method. Please use report(long value) instead.");
    }

    @Override
    public void flushMetricsForCurrentThread()
    {
        // Flush is only required when we are running in background mode
        if (backgroundTask != null && asyncAllMetrics != MetricAsync.never)
            backgroundTask.flushForCurrentThread();
    }

    public void setMetricListener(IMetricListener metricListener)
    {
        this.metricListener = metricListener;
    }

    public void resetReportedIntervals()
    {
        reportedIntervals = 0;
    }
}
