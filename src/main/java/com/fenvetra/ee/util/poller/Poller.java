/*
 * Calls a subclass's run check repeatedly at a fixed interval until it returns true or a time
 * limit passes, and returns whether it succeeded. Every public overload ends in the private
 * fastPoll. The minute-based forms convert minutes to milliseconds, and forms with no interval
 * argument wait 10 seconds between calls. When time runs out, an error is logged only if a logger
 * was given, using errorMsg or "Task failed" when that message is empty.
 */
package com.fenvetra.ee.util.poller;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;

/**
 * @noinspection UnusedDeclaration, WeakerAccess
 */
public abstract class Poller {
	/**
	 * Returns true once the awaited condition holds; because of the do-while loop it is called at
	 * least once, even with a zero time limit.
	 */
	protected abstract boolean run();

	public boolean poll(int numMinutesToPoll) {
		return poll(numMinutesToPoll, 10000L, null, null);
	}

	public boolean poll(int numMinutesToPoll, ILogger logger, String errorMsg) {
		return poll(numMinutesToPoll, 10000L, logger, errorMsg);
	}

	public boolean fastPoll(long timeToRunInMillis, long sleepIntervalInMillis) {
		return fastPoll(timeToRunInMillis, sleepIntervalInMillis, null, null);
	}

	public boolean fastPoll(long timeToRunInMillis, ILogger logger, String errorMsg) {
		return fastPoll(timeToRunInMillis, 10000L, logger, errorMsg);
	}

	public boolean poll(int numMinutesToPoll, long sleepIntervalInMillis) {
		return poll(numMinutesToPoll, sleepIntervalInMillis, null, null);
	}

	public boolean poll(int numMinutesToPoll, long sleepIntervalInMillis, ILogger logger, String errorMsg) {
		return fastPoll(numMinutesToPoll * 60000, sleepIntervalInMillis, logger, errorMsg);
	}

	private boolean fastPoll(long timeToRunInMillis, long sleepIntervalInMillis, ILogger logger, String errorMsg) {
		long endTime = System.currentTimeMillis() + timeToRunInMillis;
		do {
			if (run()) {
				return true;
			}

			try {
				Thread.sleep(sleepIntervalInMillis);
			} catch (InterruptedException e) {
				// Restore the interrupt flag and stop polling
				Thread.currentThread().interrupt();
				return false;
			}
		} while (System.currentTimeMillis() <= endTime);

		if (logger != null) {
			logger.error(StringOperations.isEmpty(errorMsg) ? "Task failed" : errorMsg);
		}
		return false;
	}
}
