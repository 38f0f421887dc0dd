package com.fenvetra.ee.util.spi;

import java.util.concurrent.TimeUnit;

/**
 * Time units of the agent schedulers; each maps to a {@link TimeUnit}.
 */
public enum AgentTimeUnit
{
	NANOSECONDS(TimeUnit.NANOSECONDS),
	MICROSECONDS(TimeUnit.MICROSECONDS),
	MILLISECONDS(TimeUnit.MILLISECONDS),
	SECONDS(TimeUnit.SECONDS),
	MINUTES(TimeUnit.MINUTES),
	HOURS(TimeUnit.HOURS),
	DAYS(TimeUnit.DAYS);

	private final TimeUnit timeUnit;

	private AgentTimeUnit(TimeUnit timeUnit)
	{
		this.timeUnit = timeUnit;
	}

	public TimeUnit toTimeUnit()
	{
		return timeUnit;
	}
}
