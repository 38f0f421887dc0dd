/*
 * Holds one time bucket of metric data as a start time plus a MetricValue, with equality over both
 * fields. The start time can be given either as a Date or as a count of epoch milliseconds, and
 * both setters store into the same field.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.io.Serializable;
import java.util.Date;

/**
 * One time bucket of metric data: its start time and the value observed in it.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class MetricDataTimeslice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given and returned as the same Date object by getStartTime, so a caller that
     * changes the returned Date changes this slice.
     */
    private Date startTime;
    private MetricValue metricValue;

    public MetricDataTimeslice() {
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Wraps the millisecond count in a new Date; for example 0 gives the start of the epoch, and
     * getStartTime then returns that Date.
     */
    public void setStartTime(long startTimeInMillis) {
        this.startTime = new Date(startTimeInMillis);
    }

    public MetricValue getMetricValue() {
        return metricValue;
    }

    public void setMetricValue(MetricValue metricValue) {
        this.metricValue = metricValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a MetricDataTimeslice,
        // even with equal fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDataTimeslice that = (MetricDataTimeslice) o;
        return (startTime != null ? startTime.equals(that.startTime) : that.startTime == null)
                && (metricValue != null ? metricValue.equals(that.metricValue) : that.metricValue == null);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so a slice with both fields null hashes to 0, in line with
        // the null-tolerant checks in equals.
        int result = startTime != null ? startTime.hashCode() : 0;
        result = 31 * result + (metricValue != null ? metricValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MetricDataTimeslice{startTime=" + startTime + ", metricValue=" + metricValue + "}";
    }
}
