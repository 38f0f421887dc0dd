package com.fenvetra.ee.agent.commonservices.metricgeneration;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsForTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.RawMetrics;
import com.fenvetra.ee.agent.commonservices.timeskewhandling.spi.ControllerTimeSkewSnapshot;
import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.clock.ClockUtilsHelper;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.Date;
import java.util.Observable;

/**
 * Aggregates metrics at a minimum interval, hands them to the reporter and notifies observers
 * when an aggregation run begins and ends.
 */
class MetricAggregator extends Observable implements IAgentRunnable {
    private final static int minTimeBetweenAggregationInMillis = 15000;

    /**
     * Offset subtracted from the skew-adjusted time so the published timestamp falls in the previous minute.
     */
    private static final long METRIC_TIMESTAMP_ADJUSTMENT_FACTOR = 60000L;

    private final MetricGenerationService mgs;

    private long lastAggregatedTime = Long.MIN_VALUE;

    private ControllerTimeSkewSnapshot cachedSkewSnapshot = null;

    MetricAggregator(MetricGenerationService mgs) {
        this.mgs = mgs;
        cachedSkewSnapshot = this.mgs.getSkewHandler().getTimeSkewSnapshot();
    }

    public void run() {

        ILogger mgsLogger = mgs.getLogger();

        if (mgs.isBlockMetricDataAggregation()) {
            mgsLogger.trace("MetricGenerationService is disabled");
            return;
        }

        if (!mgs.isMetricDataAggregation()) {
            mgsLogger.debug("Metric aggregation is disabled");
            return;
        }

        /**
         * Aggregates the metrics at the fixed intervals if the time required
         * for last aggregation has elapsed
         */
        if (ClockUtils.getCurrentTime() < lastAggregatedTime + minTimeBetweenAggregationInMillis) {
            return;
        }

        ControllerTimeSkewSnapshot oldSnapshot = cachedSkewSnapshot;
        ControllerTimeSkewSnapshot latestSnapshot = mgs.getSkewHandler().getTimeSkewSnapshot();

        try {
            setChanged();
            notifyObservers(MetricGenerationService.METRIC_AGGREGATOR_RUN_BEGIN);

            RawMetrics metrics = mgs.getMetricAggregatorFactory().aggregateAll(0, mgsLogger);
            long currentTime = ClockUtils.getCurrentTime();
            lastAggregatedTime = currentTime;
            long skewAdjustedTimesliceStartTimestamp = cachedSkewSnapshot.adjustForSkew(currentTime);
            //subtract 60 seconds to bring the timestamp within the previous minute boundary
            skewAdjustedTimesliceStartTimestamp -= METRIC_TIMESTAMP_ADJUSTMENT_FACTOR;
            Date timestamp = ClockUtilsHelper.getDateRoundedToMinute(skewAdjustedTimesliceStartTimestamp);

            if (mgsLogger.isDebugEnabled()) {
                mgsLogger.debug("Running Metric Aggregator at agent time: " + ClockUtils.getFormattedTime() +
                        " metric timestamp: " + timestamp +
                        " current time: " + currentTime +
                        " skewed current time: " + skewAdjustedTimesliceStartTimestamp);
            }
            if (mgsLogger.isTraceEnabled()) {
                mgsLogger.trace("MetricAggregator :: Putting " + metrics.getRegisteredMetrics().length + " registered metrics and " + metrics.getUnregisteredMetrics().length + " unregistered metrics" +
                        " to publish queue for the timeslice.");
            }
            mgs.getMetricReporter().collectMetrics(new MetricsForTimeslice(timestamp, metrics));

        } catch (Throwable e) {
            mgsLogger.error("Error aggregating metrics", e);
        } finally {
            setChanged();
            notifyObservers(MetricGenerationService.METRIC_AGGREGATOR_RUN_END);

            if (!oldSnapshot.equals(latestSnapshot)) {

                //replace the old snapshot with the latest snapshot
                cachedSkewSnapshot = latestSnapshot;

                // cancel the metric aggregator and schedule it again aligned to the new skew
                mgs.rescheduleAggregatorTask(latestSnapshot);
            }

        }

    }


    protected void clearLastAggregatedTime() {
        this.lastAggregatedTime = Long.MIN_VALUE;
    }

}
