package com.fenvetra.ee.util.time;

import com.fenvetra.ee.util.clock.ClockUtils;

import java.util.Date;

/**
 * Utility function for calculations involving times.
 *
 */
@Deprecated //replace with ClockUtils
public class TimeUtil {
	public static final int MINUTES_IN_AN_HOUR = 60;
	public static final int SECS_IN_A_MINUTE = 60;
	public static final int AVG_DAYS_IN_A_MONTH = 30;
	public static final int MAX_DAYS_IN_A_MONTH = 31;
	public static final int DAYS_IN_A_WEEK = 7;
	public static final int DAYS_IN_A_YEAR = 365;
	public static final int HOURS_IN_A_DAY = 24;
	public static final int HOURS_IN_A_WEEK = DAYS_IN_A_WEEK * HOURS_IN_A_DAY;
	public static final int MAX_HOURS_IN_A_MONTH = MAX_DAYS_IN_A_MONTH * HOURS_IN_A_DAY;
	public static final int SECOND_IN_MILLIS = 1000;
	public static final int MINUTE_IN_MILLIS = SECS_IN_A_MINUTE * SECOND_IN_MILLIS;
	public static final int HOUR_IN_MILLIS = MINUTES_IN_AN_HOUR * MINUTE_IN_MILLIS;
	public static final int DAY_IN_MILLIS = HOURS_IN_A_DAY * HOUR_IN_MILLIS;
	public static final int DAY_IN_MINUTES = HOURS_IN_A_DAY * MINUTES_IN_AN_HOUR;
	public static final int WEEK_IN_MILLIS = DAYS_IN_A_WEEK * DAY_IN_MILLIS;
	public static final int WEEK_IN_MINUTES = DAYS_IN_A_WEEK * DAY_IN_MINUTES;
	public static final int MONTH_IN_MINUTES = AVG_DAYS_IN_A_MONTH * DAY_IN_MINUTES;
	public static final int YEAR_IN_MINUTES = DAYS_IN_A_YEAR * DAY_IN_MINUTES;

	
	/**
	 * Calculate the number of hours between 2 time given represented in milliseconds. 
	 * Truncates to whole hours.
	 * 
	 * @param startTimeInMillis
	 * @param endTimeInMillis
	 * @return the number of hours between times
	 */
	//TODO this should be renamed to include it's return value in hours
	public static int getNumberOfHours(long startTimeInMillis, long endTimeInMillis){
		return (int)((endTimeInMillis-startTimeInMillis)/HOUR_IN_MILLIS);
	}
	
	/**
	 * Calculate the number of days between 2 time given represented in milliseconds. 
	 * Truncates to whole days.
	 * 
	 * @param startTimeInMillis
	 * @param endTimeInMillis
	 * @return the number of days between times
	 */
	//TODO this should be renamed to include it's return value in days
	public static int getNumberOfDays(long startTimeInMillis, long endTimeInMillis){
		return (int)((endTimeInMillis-startTimeInMillis)/DAY_IN_MILLIS);
	}
	
	/**
	 * Calculate the number of weeks between 2 time given represented in milliseconds. 
	 * Truncates to whole weeks.
	 * 
	 * @param startTimeInMillis
	 * @param endTimeInMillis
	 * @return the number of weeks between times
	 */
	//TODO this should be renamed to include it's return value in weeks
	public static int getNumberOfWeeks(long startTimeInMillis, long endTimeInMillis) {
		return (int)((endTimeInMillis-startTimeInMillis)/WEEK_IN_MILLIS);
	}
	
	/**
	 * @return the current timestamp in whole minutes
	 */
	public static long getCurrentTimeInMinutes() {
		return ClockUtils.getCurrentTime()/MINUTE_IN_MILLIS;
	}

	/**
	 * @param date
	 * @return the timestamp from the given date.
	 */
    public static Long convertDateToTimestamp(final Date date) {
    	if(date == null) {
    		return null;
    	}
    	return ClockUtils.getTime(date);
    }
    
	public static void main(String[] args) {
		System.out.println(Integer.MAX_VALUE);
	}
}
