package com.fenvetra.ee.util.spi;

/**
 * Handle of a task scheduled on an {@link IAgentScheduledExecutorService}.
 */
public interface IAgentScheduledFuture
{
	/**
	 * @see java.util.concurrent.Future#cancel(boolean)
	 */
	public boolean cancel(boolean mayInterruptIfRunning);

	/**
	 * Cancels the task without interrupting it and waits up to <i>waitMillis</i> for an execution that is
	 * running to finish.
	 *
	 * @return true if the task was cancelled and no execution of it is running any more
	 */
	public boolean cancel(long waitMillis);

	public boolean isDone();
}
