/*
 * Converts metric data frequencies to minutes and milliseconds, and uses them to round a time
 * range or an instant to whole frequency intervals.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.TimeRange;

public class MetricDataFrequencyHelper {

    public static long getRoundedNumberOfMinutes(MetricDataFrequency frequency, TimeRange range) {
        long diffInSecs = range.getEndTime().getTime() - range.getStartTime().getTime();
        int frequencyMinutes = getFrequencyMinutes(frequency);
        // NO_DATA has zero length, so it covers zero minutes.
        if (frequencyMinutes == 0)
            return 0;
        // Divides by one interval in milliseconds, and integer division drops any partial
        // interval. A 25-minute range at TEN_MIN gives 2 intervals, returned as 20 minutes; a
        // range shorter than one interval is raised to one.
        long noOfFrequencyPoints = diffInSecs/(60 * 1000 * frequencyMinutes);
        noOfFrequencyPoints = noOfFrequencyPoints == 0 ? 1 : noOfFrequencyPoints;
        return noOfFrequencyPoints * frequencyMinutes;
    }

    public static int getFrequencyMinutes(MetricDataFrequency frequency) {
        switch (frequency) {
            case ONE_MIN:
                return 1;
            case TEN_MIN:
                return 10;
            case SIXTY_MIN:
                return 60;
            case NO_DATA:
                return 0;
            default:
                throw new IllegalArgumentException(frequency + " is not supported");
        }
    }

    public static long truncate(MetricDataFrequency frequency, long time) {
        // NO_DATA has zero length, so the time is returned unchanged instead of taking a modulo by
        // zero.
        if (frequency == MetricDataFrequency.NO_DATA)
            return time;
        return time - time % getMillis(frequency);
    }

    public static long getMillis(MetricDataFrequency frequency) {
        return getFrequencyMinutes(frequency) * 1000 * 60;
    }
}
