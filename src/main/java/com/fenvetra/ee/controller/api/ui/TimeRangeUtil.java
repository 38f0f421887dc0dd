/*
 * Builds, parses and reshapes TimeRangeSpecifier objects. Preference strings are split on an
 * escaped delimiter into five tokens and turned into a specifier, and
 * convertAndCheckTimeRangeSpecifier wraps that parse so that every failure becomes null. Other
 * helpers produce relative ranges (a duration before now), fixed BETWEEN_TIMES windows around a
 * timestamp or copied from a resolved range, and ranges rounded to a query resolution chosen from
 * the duration. The nested TimeRangeLabel enum pairs each preset duration in minutes with a text
 * key and keeps a read-only lookup from minutes back to that key.
 */
package com.fenvetra.ee.controller.api.ui;

import com.fenvetra.ee.controller.api.constants.TimeRangeSpecifierType;
import com.fenvetra.ee.controller.api.dto.TimeRange;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeRangeUtil {

    /**
     * Delimeter used in time range specifier strings. The time range specifier string is a dot separated list in the following format:
     * timeRangeSpecifier.[TimeRangeSpecifierType].[endTime].[startTime].[durationInMinutes].
     *
     */
    public static final String TIME_RANGE_STRING_DELIMETER = ".";
    /**
     * String.split takes a regular expression, so the dot must be escaped; an unescaped dot
     * matches every character, leaving only empty tokens that split discards, and every parse
     * would then return null.
     */
    public static final String TIME_RANGE_STRING_DELIMETER_REGEX = "\\" + TIME_RANGE_STRING_DELIMETER;

    public static final long MILLISECONDS_PER_MINUTE = 60000;
    public static final long MILLISECONDS_PER_HOUR = 1000 * 60 * 60;

    /**
     * Threshold in minutes that getResolutionFromTimeRangeDuration uses to switch from one-minute
     * to ten-minute buckets.
     */
    private static final int FOUR_HOURS_IN_MINUTES = 240;

    /**
     * Available time range durations in minutes
     */
    public enum TimeRangeLabel {
        LAST_5_MINUTES("last_5_minutes", 5),
        LAST_15_MINUTES("last_15_minutes", 15),
        LAST_30_MINUTES("last_30_minutes", 30),
        LAST_1_HOUR("last_1_hour", 60),
        LAST_2_HOURS("last_2_hours", 120),
        LAST_3_HOURS("last_3_hours", 180),
        LAST_4_HOURS("last_4_hours", 240),
        LAST_6_HOURS("last_6_hours", 360),
        LAST_12_HOURS("last_12_hours", 720),
        LAST_1_DAY("last_1_day", 1440),
        LAST_3_DAYS("last_3_days", 4320),
        LAST_1_WEEK("last_1_week", 10080),
        LAST_2_WEEKS("last_2_weeks", 20160),
        LAST_1_MONTH("last_1_month", 43200),
        LAST_3_MONTHS("last_3_months", 129600),
        LAST_6_MONTHS("last_6_months", 259200),
        LAST_1_YEAR("last_1_year", 525600),
        /**
         * The -1 minutes value also goes into the lookup map, so getTextForMinutes(-1) returns the
         * custom range text.
         */
        CUSTOM_TIME_RANGE("Custom_Time_Range", -1);


        private String text;
        private int minutes;

        TimeRangeLabel(String text, int minutes) {
            this.text = text;
            this.minutes = minutes;
        }

        public int getMinutes() {
            return this.minutes;
        }

        /**
         * Returns the lowercase key text, not the constant name, so converting LAST_1_HOUR to a
         * string yields last_1_hour.
         */
        public String toString() {
            return this.text;
        }

        private final static Map<Integer, String> minutesToText;

        static {
            // Runs after all constants are constructed, so values() is complete; the map is built
            // once and wrapped read-only. Because the keys are minutes, two constants with equal
            // minutes would leave only the later one's text.
            minutesToText = Collections.unmodifiableMap(initializeMapping());
        }

        /**
         * A minutes value with no preset, such as 45, yields null rather than the nearest label.
         */
        public static String getTextForMinutes(int minutes) {
            if (minutesToText.containsKey(minutes)) {
                return minutesToText.get(minutes);
            } else {
                //Return null if the minutes don't correspond to a predefined time range label (e.g. last 5 minutes).
                return null;
            }
        }

        private static Map<Integer, String> initializeMapping() {
            Map<Integer, String> map = new HashMap<Integer, String>();
            for (TimeRangeLabel label : TimeRangeLabel.values()) {
                map.put(label.minutes, label.text);
            }
            return map;
        }
    }

    /**
     * Create a TimeRangeSpecifier from text.  The text is expected to be an encoded time range specifier.
     * This method will parse out values and create a new instance with values ready to use.
     * <p/>
     * For BEFORE_NOW time ranges, only the durationInMinutes value is used. For BETWEEN_TIMES time range, the start and end times are set as well.
     * Expected format is:
     * [prefix].[timeRangeSpecifierType].[endTime].[startTime].[duration]
     * <p/>
     * Time fields may be -1 if they are not needed.
     *
     * @param preferenceString
     * @throws IllegalArgumentException
     *          if the type, times or duration are unparseable
     * @return A TimeRangeSpecifier with its state set to the parsed values, or null if the string is null or does not have five parts.
     */
    public static TimeRangeSpecifier createFromPreferenceString(String preferenceString) {
        return createFromPreferenceString(preferenceString, TIME_RANGE_STRING_DELIMETER_REGEX);
    }

    /**
     * A null regex falls back to the escaped dot, so both overloads parse the default format the
     * same way.
     */
    public static TimeRangeSpecifier createFromPreferenceString(String preferenceString, String customRegex) {
        if (preferenceString == null) {
            return null;
        }
        if (customRegex == null) {
            customRegex = TIME_RANGE_STRING_DELIMETER_REGEX;
        }
        String[] tokens = preferenceString.split(customRegex);

        // Token 0 is a prefix that is never read. Split drops trailing empty strings, so an input
        // whose last field is empty has four tokens and returns null here;
        // timeRangeSpecifier.BEFORE_NOW.-1.-1.60 splits into exactly five.
        if (tokens.length != 5) {
            return null;
        }
        String type = tokens[1];
        TimeRangeSpecifierType timeRangeSpecifierType = null;
        try {
            // Enum valueOf throws on a name that matches no constant; that exception is swallowed
            // so the single check below reports it with the whole input in the message.
            timeRangeSpecifierType = TimeRangeSpecifierType.valueOf(type);
        } catch (Exception e) {
            //an unknown type leaves timeRangeSpecifierType null and is reported below
        }
        if (timeRangeSpecifierType == null) {

            throw new IllegalArgumentException("Unable to parse time range specifier type from: " + preferenceString);

        }

        long endtime = -1;
        long starttime = -1;
        int duration = -1;

        try {
            // NumberFormatException is an IllegalArgumentException, and it and any other failure
            // are rethrown as one IllegalArgumentException; a duration beyond int range also fails
            // here.
            endtime = Long.valueOf(tokens[2]);
            starttime = Long.valueOf(tokens[3]);
            duration = Integer.valueOf(tokens[4]);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unable to parse starttime, endtime or duration from: " + preferenceString);
        }


        Date startTimeDate = null;
        // The value -1 means an absent time and maps to a null Date.
        if (starttime != -1) {
            startTimeDate = new Date(starttime);
        }
        Date endTimeDate = null;
        if (endtime != -1) {
            endTimeDate = new Date(endtime);
        }


        TimeRangeSpecifier trs = new TimeRangeSpecifier();
        trs.setType(timeRangeSpecifierType);
        trs.setDurationInMinutes(duration);
        // Only BETWEEN_TIMES keeps the parsed start and end; for other types the times are parsed
        // but dropped, leaving only type and duration set.
        if (trs.getType() == TimeRangeSpecifierType.BETWEEN_TIMES) {
            trs.setEndTime(endTimeDate);
            trs.setStartTime(startTimeDate);
        }

        return trs;
    }

    /**
     * Get a default TimeRangeSpecifier.
     */
    public static TimeRangeSpecifier getDefaultTimeRange() {
        // The default is BEFORE_NOW over the 15-minute preset.
        return getBeforeNowTimeRangeSpecifier(TimeRangeLabel.LAST_15_MINUTES.getMinutes());
    }

    public static TimeRangeSpecifier getBeforeNowTimeRangeSpecifier(int minutesBeforeNow) {
        TimeRangeSpecifier timeRangeSpecifier = new TimeRangeSpecifier();
        timeRangeSpecifier.setType(TimeRangeSpecifierType.BEFORE_NOW);
        timeRangeSpecifier.setDurationInMinutes(minutesBeforeNow);
        return timeRangeSpecifier;
    }

    public static TimeRangeSpecifier createTimeRangeAroundTimestamp(long timestamp) {
        // Uses one hour on each side, giving a two-hour window centred on the timestamp.
        return createTimeRangeAroundTimestamp(timestamp, MILLISECONDS_PER_HOUR);
    }

    /**
     * Delta is in milliseconds and applied on both sides; for timestamp 10,000,000 and delta
     * 3,600,000 the range runs from 6,400,000 to 13,600,000.
     */
    public static TimeRangeSpecifier createTimeRangeAroundTimestamp(long timestamp, long delta) {
        TimeRangeSpecifier timeRangeSpecifier = new TimeRangeSpecifier();
        timeRangeSpecifier.setType(TimeRangeSpecifierType.BETWEEN_TIMES);
        timeRangeSpecifier.setStartTime(new Date(timestamp - delta));
        timeRangeSpecifier.setEndTime(new Date(timestamp + delta));
        return timeRangeSpecifier;
    }

    /**
     * converts a relative time range to a BETWEEN_TIMES specifier.
     * This is useful to ensure that metric queries don't change interval during metric queries
     * @param timeRangeSpecifier
     */
    public static TimeRangeSpecifier convertToFixedTimeRange(TimeRangeSpecifier timeRangeSpecifier) {
        final TimeRangeSpecifier newTimeRangeSpecifier = new TimeRangeSpecifier();
        newTimeRangeSpecifier.setType(TimeRangeSpecifierType.BETWEEN_TIMES);
        // Start and end come from the input's readTimeRangeWithoutMutate() result, so the new specifier holds
        // concrete dates and has no duration set. Later reads of it do not move the way a relative
        // range could. The input object is not modified.
        final TimeRange timeRange = timeRangeSpecifier.readTimeRangeWithoutMutate();
        newTimeRangeSpecifier.setStartTime(timeRange.getStartTime());
        newTimeRangeSpecifier.setEndTime(timeRange.getEndTime());
        return newTimeRangeSpecifier;
    }

    public static TimeRangeSpecifier convertToFixedTimeRangeRoundedToInterval(TimeRangeSpecifier timeRangeSpecifier) {
        final TimeRangeSpecifier newTimeRangeSpecifier = convertToFixedTimeRange(timeRangeSpecifier);
        // The millisecond difference is turned into truncated whole minutes, which is what
        // getResolutionFromTimeRangeDuration compares against.
        final long durationInMinutes = (newTimeRangeSpecifier.getEndTime().getTime() - newTimeRangeSpecifier.getStartTime().getTime()) / MILLISECONDS_PER_MINUTE;
        final int facetIntervalInMs = getResolutionFromTimeRangeDuration(durationInMinutes);
        // Adding the interval before integer division moves each bound to the next multiple
        // strictly after it. With a one-minute interval, 125,000 becomes 180,000 and 120,000 also
        // becomes 180,000, so an already aligned bound still moves forward one full interval.
        newTimeRangeSpecifier.setStartTime(new Date(((newTimeRangeSpecifier.getStartTime().getTime() + facetIntervalInMs) / facetIntervalInMs) * facetIntervalInMs));
        newTimeRangeSpecifier.setEndTime(new Date(((newTimeRangeSpecifier.getEndTime().getTime() + facetIntervalInMs) / facetIntervalInMs) * facetIntervalInMs));

        return newTimeRangeSpecifier;
    }

    public static long calculateDurationInMinutes(final TimeRangeSpecifier timeRangeSpecifier) {
        if  (timeRangeSpecifier.getType().equals(TimeRangeSpecifierType.BETWEEN_TIMES)) {
           // Integer division truncates, so a 90-second BETWEEN_TIMES range counts as 1 minute;
           // other types return the stored duration unchanged.
           return (timeRangeSpecifier.getEndTime().getTime() - timeRangeSpecifier.getStartTime().getTime()) / MILLISECONDS_PER_MINUTE;
        }
        return timeRangeSpecifier.getDurationInMinutes();
    }

    /**
     * This will return the interval for any code that uses a configurable time range to query a list of results at a
     * particular sub-interval to ensure enough reporting points.
     */
    public static int getResolutionFromTimeRangeDuration(long timeRangeDurationInMinutes) {

        // Over 1440 gives hourly 3,600,000 ms buckets, over 240 up to 1440 gives 600,000 ms, and 240 or less
        // gives 60,000 ms; exactly 1440 lands in the ten-minute bucket.
        if (timeRangeDurationInMinutes > 1440){  //1 day
            return 60 * 60000 * 1;  //HOURLY
        } else if (timeRangeDurationInMinutes > FOUR_HOURS_IN_MINUTES){
            return 10 * 60000 * 1;  //10 minute bucket
        }
        return 60000;
    }

    public static TimeRangeSpecifier extendTimeRangeIntoPast(TimeRangeSpecifier origTimeRange, int minutesToExtend) {
        // Changes are made on the result of copy() and values are read from origTimeRange, so the
        // original object's fields are never set here.
        final TimeRangeSpecifier newTimeRangeSpecifier = origTimeRange.copy();
        switch (newTimeRangeSpecifier.getType()) {
            case BEFORE_NOW:
            case BEFORE_TIME:
                // These types change only the duration; no start or end time is touched.
                newTimeRangeSpecifier.setDurationInMinutes(origTimeRange.getDurationInMinutes() + minutesToExtend);
                break;
            case AFTER_TIME:
                newTimeRangeSpecifier.setDurationInMinutes(origTimeRange.getDurationInMinutes() + minutesToExtend);
                // AFTER_TIME moves both the duration and the start time by the same number of
                // minutes; the long constant makes the multiplication long, avoiding int overflow
                // for large minute counts.
                newTimeRangeSpecifier.setStartTime(new Date(origTimeRange.getStartTime().getTime() - (minutesToExtend * MILLISECONDS_PER_MINUTE)));
                break;
            case BETWEEN_TIMES:
                // BETWEEN_TIMES moves only the start back; the end time and duration stay as
                // copied.
                newTimeRangeSpecifier.setStartTime(new Date(origTimeRange.getStartTime().getTime() - (minutesToExtend * MILLISECONDS_PER_MINUTE)));
                break;
            default:
                // Any other type comes back as an unchanged copy.
                break;
        }

        return newTimeRangeSpecifier;
    }

	/**
	 * Return a TimeRangeSpecifier instance from its string representation if valid
	 * else return null
	 */
	public static TimeRangeSpecifier convertAndCheckTimeRangeSpecifier(String timeRangeSpecifierString) {
		try {
			// A parse failure raises IllegalArgumentException, and a null or wrongly shaped string
			// gives null; both end in a null return from this method.
			final TimeRangeSpecifier timeRangeSpecifier = TimeRangeUtil.createFromPreferenceString(timeRangeSpecifierString);
			if (timeRangeSpecifier == null) {
				return null;
			}

			// Its result is unused. An IllegalStateException from this call also becomes null, so
			// a specifier is returned only when it parsed and this read succeeded.
			timeRangeSpecifier.readTimeRangeWithoutMutate();
			return timeRangeSpecifier;
		} catch (IllegalArgumentException ex) {
			//The regex failed to parse  the TR or it's out of bounds.
			return null;
        } catch (IllegalStateException ex) {
            return null;
        }
	}
}
