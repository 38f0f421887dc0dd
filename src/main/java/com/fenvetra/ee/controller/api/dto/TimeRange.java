/*
 * Holds a start and an end Date as a mutable bean, compares and hashes instances by both dates
 * with nulls allowed, and measures the span between them in milliseconds.
 */
package com.fenvetra.ee.controller.api.dto;

import java.util.Date;

/**
 * A concrete [start, end] pair, resolved from a {@link TimeRangeSpecifier}.
 */
public class TimeRange implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;

    private Date startTime;
    private Date endTime;

    public TimeRange()
    {
    }

    public Date getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
    }

    public Date getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
    }

    /**
     * @return the length of the range in milliseconds (end - start)
     */
    public long calculateDuration()
    {
        // Both dates must be set, or getTime throws a NullPointerException; a start of 1000 ms and
        // an end of 4000 ms give 3000, and an end before the start gives a negative result.
        return endTime.getTime() - startTime.getTime();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        TimeRange that = (TimeRange) o;
        return (startTime != null ? startTime.equals(that.startTime) : that.startTime == null)
                && (endTime != null ? endTime.equals(that.endTime) : that.endTime == null);
    }

    @Override
    public int hashCode()
    {
        // Each unset date counts as 0, so ranges that are equal, including two with no dates, hash
        // alike, and an empty range hashes to 0.
        int result = startTime != null ? startTime.hashCode() : 0;
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "TimeRange[" + startTime + " - " + endTime + "]";
    }
}
