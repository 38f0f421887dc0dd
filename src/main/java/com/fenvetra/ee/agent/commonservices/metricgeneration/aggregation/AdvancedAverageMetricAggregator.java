package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicLongImpl;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IAgentAtomicLong;

public class AdvancedAverageMetricAggregator extends AMetricAggregator {
    private long count;
    private long sum;
    private long min;
    private long max;
    private long current;
    private final IAgentAtomicLong lastAggregatedValue = new AgentAtomicLongImpl(0);
    private final Object aggregatorLock = new Object();

    private float emaAlpha; // most recent weight / coefficient
    private volatile float emaValue; // moving avg value
    private volatile int emaCount; // number of interval records
    private volatile float emaStdDevValue; // standard Deviation

    private volatile float stdMean = 0; // used to calculate standard deviation
    private float stdM2 = 0; // used to calculate standard deviation
    private final IAgentAtomicInteger movingAvgDurationMins = new AgentAtomicIntegerImpl();

    public MetricAggregatorType getType() {
        return MetricAggregatorType.ADVANCED_AVERAGE;
    }

    protected void _report(long value) {
        synchronized (aggregatorLock) {
            setAsChanged();
            count++;
            if (count == 1) {
                min = value;
                max = value;
            } else {
                min = value < min ? value : min;
                max = value > max ? value : max;
            }
            sum += value;
            current = value;

            // Calculate variance and STDEV:
            final float delta = value - stdMean;
            stdMean += delta / count;
            stdM2 += delta * (value - stdMean);
        }
    }

    @Override
    public void report(long value, long aCount, long aMin, long aMax) {
        synchronized (aggregatorLock) {
            setAsChanged();
            if (count == 0) {
                min = aMin;
                max = aMax;
            } else {
                min = aMin < min ? aMin : min;
                max = aMax > max ? aMax : max;
            }
            count += aCount;
            sum += value;
            current = value;

            final float delta = value - stdMean;
            stdMean += delta / count;
            stdM2 += delta * (value - stdMean);
        }
    }

    public long getLastAggregatedValue() {
        return lastAggregatedValue.get();
    }

    public void resetLastAggregateValue() {
        lastAggregatedValue.set(0);
    }

    public RawMetricValue aggregate() {
        long count;
        long sum;
        float stdM2 = 0;
        long min;
        long max;
        long current;

        synchronized (aggregatorLock) {
            setAsUnchanged();
            count = this.count;
            sum = this.sum;

            min = this.min;
            max = this.max;
            current = this.current;

            this.count = 0;
            this.sum = 0;
            this.min = 0;
            this.max = 0;
            this.current = 0;

            stdM2 = this.stdM2;
            this.stdMean = 0;
            this.stdM2 = 0;
        }
        long avgValue;
        if (count == 0) {
            avgValue = 0;
        } else {
            avgValue = sum / count;
        }

        lastAggregatedValue.set(avgValue);

        if (count > 1) {
            // updating stddev
            float stdDev = (float) Math.sqrt(stdM2 / (count - 1));
            // calculating expMovingAvg with stddev
            updateMovingAverage(avgValue, stdDev);
        }

        RawMetricValue val = new RawMetricValue();
        val.setSum(sum);
        val.setCurrent(current);
        val.setMax(max);
        val.setMin(min);
        val.setCount(count);

        return val;
    }

    private void updateMovingAverage(float newAvgValue, float newStdDev) {
        if (emaCount < 10) {
            emaValue = ((newAvgValue + (emaValue * emaCount)) / (emaCount + 1));
            // stddev not calculated until 2 records so it
            // does not have to start at 10 records like the avg, we will just
            // match
            emaStdDevValue = ((newStdDev + (emaStdDevValue * emaCount)) / (emaCount + 1));
        } else {
            // calculate expMovingAvg.
            // emaAlpha = 2f/(durationMins+1)
            emaValue = ((emaAlpha * newAvgValue) + ((1 - emaAlpha) * emaValue));
            emaStdDevValue = ((emaAlpha * newStdDev) + ((1 - emaAlpha) * emaStdDevValue));
        }

        emaCount++;
    }

    /**
     * Moving Average is ready only if there is considerable amount of data
     * reported i.e only after 30 minutes of data.. 30 Min data is arbitrarily
     * chosen. Refer to setMovingAverageDuration.
     */
    public boolean isMovingAverageReady() {
        return emaCount > 30;
    }

    /**
     * Number of intervals recorded in the moving average.
     */
    public int hasDataForMins() {
        return emaCount;
    }

    /**
     * the smaller the duration than shorter the window of time the MovingAvg
     * will be ready.. but the less credible it will be. Durations below 30
     * are raised to 30.
     */
    public void setMovingAverageDuration(int durationInMinutes) {
        if (durationInMinutes < 30)
            durationInMinutes = 30;
        movingAvgDurationMins.set(durationInMinutes);
        // Alpha can change - 2f/(min+1); alpha will be used to calculate MovAvg
        emaAlpha = 2f / (durationInMinutes + 1f);
    }

    public float getMovingStdDev() {
        return emaStdDevValue;
    }

    public float getMovingAverage() {
        return emaValue;
    }

    public int getMovingAvgDurationMins() {
        return movingAvgDurationMins.get();
    }

}
