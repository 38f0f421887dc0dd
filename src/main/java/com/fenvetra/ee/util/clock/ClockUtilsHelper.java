package com.fenvetra.ee.util.clock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ClockUtilsHelper
{
	private static long currentTime = 0L;

	public static long getCurrentTime()
	{
		return (currentTime == 0L ? System.currentTimeMillis() : currentTime);
	}

	static void setCurrentTime(long currentTimestamp)
	{
		if (currentTimestamp <= 0)
			throw new IllegalArgumentException("invalid current timestamp: " + currentTimestamp);

		currentTime = currentTimestamp;
	}

	static void clearCurrentTime()
	{
		//  resets to the system clock
		currentTime = 0;
	}

	static long getTime(Date date) {
		return date.getTime();
	}

	static void getCalendarFormattedTime(StringBuilder sb)
	{
		//	Create a calendar that is initialised to the current time
		Calendar calendar = Calendar.getInstance();
		sb.append(calendar.get(Calendar.YEAR)).append("_").append(calendar.get(Calendar.MONTH) + 1).append("_");
		sb.append(calendar.get(Calendar.DAY_OF_MONTH)).append("_AT_");
		sb.append(calendar.get(Calendar.HOUR)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(
				calendar.get(Calendar.SECOND)).append("_").append(calendar.get(Calendar.MILLISECOND)).append("_");
		if (calendar.get(Calendar.AM_PM) == Calendar.AM)
			sb.append("AM");
		else
			sb.append("PM");
	}

/**
     * Returns the java.util.Date object rounded down to the minute.  This will 
     * truncate the seconds and milleseconds from the date.
     * 
     * Ex. If given 06/10/09 1:23:45pm, it will return 06/10/09 1:23:00pm.
     * 
     * @param timeInMillis
     * @return
     */
    public static Date getDateRoundedToMinute(long timeInMillis) {
        Calendar cal = getCalendar(timeInMillis);
        return cal.getTime();
    }

    public static int getMinute(long timeInMillis) {
        Calendar cal = getCalendar(timeInMillis);
        return cal.get(Calendar.MINUTE);
    }

    private static Calendar getCalendar(long timeInMillis) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(timeInMillis);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
   
	static long getNanoTime() {
		return System.nanoTime();
	}
	
	/**
	 * Useful to standardize conversion of a long time to a Date object.
	 * @param timeStamp
	 * @return
	 */
	public static Date getDateFromLong(Long timeStamp){
		return (timeStamp==null)?null:new Date(timeStamp);
	}
	
	public static Date getDateFromLong(long timeStamp){
		return new Date(timeStamp); 

	}

	/**
	 * Converts a timestamp in milliseconds to a String using the default locale in the current timezone.
	 * 
	 * @param someTS in milliseconds
	 * @return the String representation of the timestamp
	 */
	public static String getTimestampStringInCurrentTimeZone(long someTS) {
		Date date = new Date(someTS);
		java.text.SimpleDateFormat simpleDate = new java.text.SimpleDateFormat();
		return simpleDate.format(date);
	}

    public static long getTimeInMillisMinuteRounded(long _startTime, int minuteRounded) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    
        cal.setTimeInMillis(_startTime);
        cal.set(Calendar.MINUTE, minuteRounded);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        
        return cal.getTimeInMillis();
    }

	public static long convertNanoSecstoMilliSecs( long time )
	{
		return java.util.concurrent.TimeUnit.MILLISECONDS.convert( time, TimeUnit.NANOSECONDS );
	}
	public static long convertMilliSecsToNanoSecs( long ms )
	{
		return java.util.concurrent.TimeUnit.MILLISECONDS.toNanos( ms );
	}
	
	public static String millisToDefaultLocaleString( long ts ) {
		return DateFormat.getDateTimeInstance().format( new Date( ts ) );
	}
	
	public static String getTimeZoneDisplayName() {
		return TimeZone.getDefault().getDisplayName();
	}
}
