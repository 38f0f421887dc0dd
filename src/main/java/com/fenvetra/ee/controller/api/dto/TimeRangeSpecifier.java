package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.TimeRangeSpecifierType;
import com.fenvetra.ee.util.clock.ClockUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The structure that represents a time range specifier that can be one of
 * <p>
 * 1. A absolute start and end time range specifier, or
 * 2. A relative range "before time X", e.g. Before now, or Before 8 AM on Tuesday.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class TimeRangeSpecifier
{
    private static int MILLISECONDS_PER_MINUTE = 60000;

    /**
     * The type of the time range. This is the only thing that is guaranteed to be defined for this type.
     */
    protected TimeRangeSpecifierType type;

    /**
     * The duration in minutes. This quantity is used for all relative ranges, e.g. 3 minutes before now or 8 AM on Tuesday.
     */
    protected int durationInMinutes;

    /**
     * The start time, used by the AFTER_TIME and BETWEEN_TIMES types.
     */
    protected Date startTime;

    /**
     * The end time, used by the BEFORE_TIME and BETWEEN_TIMES types.
     */

    protected Date endTime;

    /**
     * The time range corresponding to this specifier.
     */
    protected TimeRange timeRange;

    /**
     * Indicates whether the time range was adjusted.
     */
    private boolean timeRangeAdjusted;

    public TimeRangeSpecifier()
    {
        // Do nothing
    }

    /**
     * Constructs a time range specifier that spans the delimitted period {@code startTime, endTime}.
     *
     * @param startTime The start time of the specifier
     * @param endTime   The end time of the specifier
     */
    public TimeRangeSpecifier(Date startTime, Date endTime)
    {
        this.type = TimeRangeSpecifierType.BETWEEN_TIMES;
        this.startTime = new Date(startTime.getTime());
        this.endTime = new Date(endTime.getTime());
        this.durationInMinutes = (int) ((this.endTime.getTime() - this.startTime.getTime()) / MILLISECONDS_PER_MINUTE);
    }

    public TimeRangeSpecifier(long startTime, long endTime)
    {
        this(new Date(startTime), new Date(endTime));
    }

    /**
     * The constructor for a TimeRangeSpecifier.
     *
     * @param type              the type of specifier to use
     * @param durationInMinutes the duration in minutes for this relative period
     * @param startTime         the start time of the customized time
     * @param endTime           the end time of the customized time
     */
    public TimeRangeSpecifier(TimeRangeSpecifierType type, int durationInMinutes, Date startTime, Date endTime)
    {
        this.type = type;
        setDurationInMinutes(durationInMinutes);
        setStartTime(startTime);
        setEndTime(endTime);
        prepareForStorage();
    }

    public TimeRangeSpecifier copy()
    {
        TimeRangeSpecifier rc = new TimeRangeSpecifier();

        rc.type = this.type;
        rc.durationInMinutes = this.durationInMinutes;

        Date start = null;
        Date end = null;

        if (null != this.startTime) {
            start = new Date(this.startTime.getTime());
        }

        if (null != this.endTime) {
            end = new Date(this.endTime.getTime());
        }

        rc.startTime = start;
        rc.endTime = end;

        if (this.timeRange != null)
        {
            TimeRange tr = new TimeRange();
            tr.setStartTime(this.timeRange.getStartTime());
            tr.setEndTime(this.timeRange.getEndTime());

            rc.timeRange = tr;
        }

        return rc;
    }

    /**
     * Makes sure that this time range specifier is ready for storage. The time range needs to meet the following criteria:
     * <p/>
     * 1. Start times should be less than or equal to end times, otherwise an exception is thrown.
     * <p/>
     * 2. The type must be specified.
     */
    public void prepareForStorage()
    {
        TimeRangeSpecifierType type = getType();

        if (type == null)
        {
            throw new IllegalStateException("time range specifier type must be specified");
        }

        switch (type)
        {
            case BEFORE_NOW:
                // clear both start and end time
                startTime = null;
                endTime = null;

                if (getDurationInMinutes() == 0)
                {
                    throw new IllegalStateException("duration in minutes must be specified");
                }

                break;

            case BEFORE_TIME:
                // clear only start time
                startTime = null;

                // end time must be present
                if (endTime == null)
                {
                    throw new IllegalStateException("end time is not specified");
                }

                // must have a duration specified
                if (getDurationInMinutes() == 0)
                {
                    throw new IllegalStateException("duration in minutes must be specified");
                }

                break;

            case AFTER_TIME:
                // clear only the end time
                endTime = null;

                // start time must be present
                if (startTime == null)
                {
                    throw new IllegalStateException("start time is not specified");
                }

                // must have a duration specified
                if (getDurationInMinutes() == 0)
                {
                    throw new IllegalStateException("duration in minutes must be specified");
                }

                break;

            case BETWEEN_TIMES:
                // assert that the times are present
                if (startTime == null)
                {
                    throw new IllegalStateException("start time is not specified");
                }

                if (endTime == null)
                {
                    throw new IllegalStateException("end time is not specified");
                }

                // assert that the times are not incongruent
                if (startTime.after(endTime))
                {
                    throw new IllegalStateException("start time later than end time");
                }

                durationInMinutes = 0;

                break;

            case ALL:
            case NON_RESTRICTIVE_ALL:
                startTime = null;
                endTime = null;
                durationInMinutes = 0;

                break;

            default:
                throw new IllegalStateException("time range specifier type " + type + " is not supported");
        }
    }

    /**
     * Sets the time range backing this specifier.
     *
     * @param timeRange The time range to use for this time range specifier.
     */
    public void setTimeRange(TimeRange timeRange)
    {
        this.timeRange = timeRange;
    }

    /**
     * Gets the time range for this time range specifier. The computed range is cached, and for absolute
     * types the duration is updated from it.
     *
     * @return The time range corresponding to this specifier.
     */
    public TimeRange getTimeRange()
    {
        if (timeRange != null && type != TimeRangeSpecifierType.ALL)
        {
            return timeRange;
        }

        timeRange = readTimeRangeWithoutMutate();
        // now update our duration based on current time range, not the client requested one.
        switch (type)
        {
            case BETWEEN_TIMES:
            case ALL:
            case NON_RESTRICTIVE_ALL:
                durationInMinutes = (int) (timeRange.calculateDuration() / MILLISECONDS_PER_MINUTE);
                break;
        }
        return timeRange;

    }

    public TimeRange readTimeRangeWithoutMutate()
    {
        return readTimeRangeWithoutMutate(ClockUtils.getCurrentTime());
    }

    public TimeRange readTimeRangeWithoutMutate(long currentTimeMillis)
    {
        if (timeRange != null && type != TimeRangeSpecifierType.ALL)
        {
            return timeRange;
        }

        if (type == null)
        {
            throw new IllegalStateException("the time range specifier type must be specified");
        }

        Date startTime = null;
        Date endTime = null;
        Calendar cal = null;

        Date now = new Date(currentTimeMillis);

        switch (type)
        {
            case BEFORE_NOW:

                endTime = now;

                // calculate the start time
                cal = new GregorianCalendar();
                cal.setTime(endTime);
                cal.add(Calendar.MINUTE, -1 * getDurationInMinutes());
                startTime = cal.getTime();

                break;

            case BEFORE_TIME:

                endTime = getEndTime();
                // if the end time is after current time, we set it to now
                if (endTime.after(now))
                {
                    endTime = now;
                }

                // calculate the start time
                cal = new GregorianCalendar();
                cal.setTime(endTime);
                cal.add(Calendar.MINUTE, -1 * getDurationInMinutes());
                startTime = cal.getTime();
                break;

            case AFTER_TIME:
                startTime = getStartTime();

                // if the start time is after current time, throw an exception
                if (startTime.after(now))
                {
                    throw new IllegalArgumentException("Cannot specify future time");
                }

                // calculate the end time
                cal = new GregorianCalendar();
                cal.setTime(startTime);
                cal.add(Calendar.MINUTE, getDurationInMinutes());
                endTime = cal.getTime();

                // if the end time is after current time, we set it to now
                if (endTime.after(now))
                {
                    endTime = now;
                }

                break;

            case BETWEEN_TIMES:

                startTime = getStartTime();
                endTime = getEndTime();

                // the start time must not be after the end time
                if (startTime.after(endTime))
                {
                    throw new IllegalArgumentException("Cannot specify start time after the end time");
                }

                // if the end time is after current time, we set it to now
                if (endTime.after(now))
                {
                    endTime = now;
                }

                // if the start time is after current time, we set it to now, as well
                if (startTime.after(now))
                {
                    startTime = now;
                }

                break;

            case ALL:
                startTime = new Date(0);
                endTime = now;

                break;

            case NON_RESTRICTIVE_ALL:
                startTime = new Date(0);
                endTime = new Date(Long.MAX_VALUE);

                break;
            default:
                throw new IllegalStateException("time range specifier type " + type + " is not supported");
        }

        TimeRange range = new TimeRange();
        range.setEndTime(endTime);
        range.setStartTime(startTime);

        return range;
    }

    /**
     * Truncates the size of the time range specifier to a custom duration in minutes. Based on the type of specifier,
     * we know exactly what to truncate. If a BETWEEN_TIMES specifier is truncated, we move the end time so that
     * the range spans at most the specified number of minutes from the start time.
     */
    public void truncate(final int maximumDuration)
    {
        setDurationInMinutes(maximumDuration);

        Calendar cal;

        switch (type)
        {
            case BEFORE_NOW:
                // nothing to do
                break;

            case BEFORE_TIME:
                // nothing to do
                break;

            case AFTER_TIME:
                // nothing to do
                break;

            case BETWEEN_TIMES:

                // limit the end time to the duration after the start time
                cal = new GregorianCalendar();
                cal.setTime(startTime);
                cal.add(Calendar.MINUTE, getDurationInMinutes());
                if (cal.getTime().before(endTime))
                {
                    endTime = cal.getTime();
                }
                break;

            default:
                throw new IllegalStateException("time range specifier type " + type + " is not supported");
        }
    }

    public TimeRangeSpecifierType getType()
    {
        return type;
    }

    public void setType(TimeRangeSpecifierType type)
    {
        this.type = type;
        // reset lazy attributes
        this.timeRange = null;
    }

    public int getDurationInMinutes()
    {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes)
    {
        this.durationInMinutes = durationInMinutes;
        // reset lazy attributes
        this.timeRange = null;
    }

    public Date getStartTime()
    {
        return startTime;
    }

    public void setStartTime(Date startTime)
    {
        this.startTime = startTime;
        // reset lazy attributes
        this.timeRange = null;
    }

    public Date getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Date endTime)
    {
        this.endTime = endTime;
        // reset lazy attributes
        this.timeRange = null;
    }

    public boolean isTimeRangeAdjusted()
    {
        return timeRangeAdjusted;
    }

    public void setTimeRangeAdjusted(boolean timeRangeAdjusted)
    {
        this.timeRangeAdjusted = timeRangeAdjusted;
    }

    @Override
    public String toString()
    {
        final String TAB = "    ";
         String retValue = "";
         retValue = "TimeRangeSpecifier ( "
          + "type = " + type + TAB
          + "durationInMinutes = " + durationInMinutes + TAB
          + "startTime = " + startTime + TAB
          + "endTime = " + endTime + TAB
          + " )";
         return retValue;
    }

    public String convertToPreferenceString(String delimiter)
    {
        String endTime = this.endTime != null ? (this.endTime.getTime() +"") : "-1";
        String startTime = this.startTime != null ? (this.startTime.getTime() +"") : "-1";

        return "Custom_Time_Range"
                             + delimiter + type.toString()
                             + delimiter + endTime
                             + delimiter + startTime
                             + delimiter + durationInMinutes;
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

        TimeRangeSpecifier that = (TimeRangeSpecifier) o;

        if (durationInMinutes != that.durationInMinutes)
        {
            return false;
        }
        if (timeRangeAdjusted != that.timeRangeAdjusted)
        {
            return false;
        }
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null)
        {
            return false;
        }
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
        {
            return false;
        }
        if (timeRange != null ? !timeRange.equals(that.timeRange) : that.timeRange != null)
        {
            return false;
        }
        if (type != that.type)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + durationInMinutes;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (timeRange != null ? timeRange.hashCode() : 0);
        result = 31 * result + (timeRangeAdjusted ? 1 : 0);
        return result;
    }
}
