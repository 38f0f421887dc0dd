package com.fenvetra.ee.util.clock;

import java.util.Date;

public class ClockUtils
{
	private static final long MILLISECONDS_IN_HOUR = (1000L * 60 * 60);

	public static final long getCurrentTime()
	{
		return ClockUtilsHelper.getCurrentTime();
	}


 	public static final long getNanoTime() {
		return ClockUtilsHelper.getNanoTime();
	}


	//	if this value is not set, then it will be set to the java system current millisecond time
	public static final void setCurrentTime(long currentTimestamp)
	{
		ClockUtilsHelper.setCurrentTime(currentTimestamp);
	}

	//  resets to the system clock
	public static final void clearCurrentTime()
	{
		ClockUtilsHelper.clearCurrentTime();
	}

	public static final long roundUpTimestampToNextMinute(long timestamp)
	{
		long roundedDownToMinute = (timestamp / 1000 / 60) * (1000 * 60);
		if (timestamp == roundedDownToMinute)
			return timestamp; //it's already on the minute, no need to round up
		else
			return roundedDownToMinute + (1000 * 60);
	}

	public static final long roundDownTimestampToLastMinute(long timestamp)
	{
		long roundedDownToMinute = (timestamp / 1000 / 60) * (1000 * 60);
		return roundedDownToMinute;
	}

	public static String getFormattedTime()
	{
		StringBuilder sb = new StringBuilder();
		ClockUtilsHelper.getCalendarFormattedTime(sb);
		return sb.toString();
	}

	public static int getElapsedMinutes(Date startTime, Date endTime)
	{
		long difference = ClockUtilsHelper.getTime(endTime) - ClockUtilsHelper.getTime(startTime);
		return (int) (difference / (1000 * 60));
	}

	public static final long getTimeUntilNextHourlySyncedDurationStart(long timestamp, long durationValue)
	{
		long nextHour = roundUpTimestampToNextHour(timestamp);
		long milliSecondsTilTopOfHour = nextHour - timestamp;
		// number of whole durations that fit before the top of the hour
		long numWholeUnitsTilHour = milliSecondsTilTopOfHour / durationValue;
		long returnValue = (nextHour - (numWholeUnitsTilHour * durationValue)) - timestamp;
		return returnValue;
	}

	public static long getTime(Date date){
		return ClockUtilsHelper.getTime(date);
	}

	public static final long roundUpTimestampToNextHour(long timestamp)
	{
		long remainder = timestamp % MILLISECONDS_IN_HOUR;
		if (remainder == 0)
		{
			return timestamp;
		}
		return timestamp + (MILLISECONDS_IN_HOUR - remainder);
	}

	/**
	 * IClock backed by ClockUtils.getCurrentTime().
	 */
	public static class DefaultClock implements IClock {
		public long getCurrentTime() {
			return ClockUtils.getCurrentTime();
		}
	}

	/**
	 * Interface that fetches the current moment.
	 */
	public interface IClock {
		public long getCurrentTime();
	}

	/**
	 * An IClock that starts with a nominal time of 882424 and increments with
	 * every call to getCurrentTime().
	 */
	public static class SimpleIncrementingFakeClock implements IClock {
		private long curTime = 882424;
		private boolean progressStop = false;

		public synchronized long getCurrentTime() {
			if (progressStop) {
				return curTime;
			} else {
				return curTime++;
			}
		}

		public synchronized void stopProgress() {
			progressStop = true;
		}

		public synchronized void startProgress() {
			progressStop = false;
		}

		public synchronized void pushForwardBy(long ms) {
			curTime += ms;
		}
	}

	/**
	 * An IClock whose hands are placed manually.
	 */
	public static class SimpleFixedTimeClock implements IClock {
		private long curTime = 0;

		public synchronized long getCurrentTime() {
			return curTime;
		}

		public synchronized void setCurTime(long curTime) {
			this.curTime = curTime;
		}
	}

	/**
	 * Some static clocks you may find useful.
	 */
	public static final IClock SYSTEM_CLOCK = new DefaultClock();

}
