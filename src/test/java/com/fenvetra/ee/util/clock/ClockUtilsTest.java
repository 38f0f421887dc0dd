/*
 * Checks ClockUtils' settable clock and its minute rounding. The resetClock hook clears any pinned
 * time after every test, so a fixed time cannot leak into other tests. In the example,
 * 1_700_000_123_456 rounds down to 1_700_000_100_000 and up to 1_700_000_160_000, and a value
 * already on a minute stays as it is.
 */
package com.fenvetra.ee.util.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;

public class ClockUtilsTest {

	@After
	public void resetClock() {
		ClockUtils.clearCurrentTime();
	}

	@Test
	public void settableClockAndMinuteRounding() {
		long t = 1_700_000_123_456L;
		ClockUtils.setCurrentTime(t);
		assertEquals(t, ClockUtils.getCurrentTime());
		assertEquals(1_700_000_100_000L, ClockUtils.roundDownTimestampToLastMinute(t));
		assertEquals(1_700_000_160_000L, ClockUtils.roundUpTimestampToNextMinute(t));
		assertEquals(1_700_000_160_000L, ClockUtils.roundUpTimestampToNextMinute(1_700_000_160_000L));

		ClockUtils.clearCurrentTime();
		assertTrue(Math.abs(ClockUtils.getCurrentTime() - System.currentTimeMillis()) < 5000);
	}

	@Test
	public void formattedTimeShowsTheCalendarMonth() {
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1 to match the year_month_ prefix of the
		// formatted time.
		String expectedPrefix = now.get(Calendar.YEAR) + "_" + (now.get(Calendar.MONTH) + 1) + "_";
		assertTrue(ClockUtils.getFormattedTime(), ClockUtils.getFormattedTime().startsWith(expectedPrefix));
	}
}
