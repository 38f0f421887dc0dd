/*
 * Wraps each scheduled task in a runner of its own that counts the runs in progress, catches the
 * task's runtime exceptions and reports each run's duration in nanoseconds to a measurer. The
 * future it returns pairs the executor's future with that runner. cancel(long) cancels without
 * interrupting and then waits on the runner's monitor until no run is in progress or the time is
 * up. The measurer provider can be set or replaced at any time and is read once per run. Shutdown
 * calls pass straight to the wrapped executor.
 */
package com.fenvetra.ee.util.javaspecific.scheduler;

import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs {@link IAgentRunnable}s on an {@link ADScheduledThreadPoolExecutor}. An exception thrown by a task is
 * logged (when the pool has a logger) and does not stop the later runs of a periodic task; each run is
 * timed by the measurer of the measurer provider, when there is one.
 */
public class AgentScheduledThreadPoolExecutorImpl implements IAgentScheduledThreadPoolExecutor
{
	private final ADScheduledThreadPoolExecutor executor;
	private final ILogger logger;
	/**
	 * Volatile so that a provider set from another thread is seen by the worker threads on their
	 * next run, without locking.
	 */
	private volatile IAgentSchedulerMeasurerProvider measurerProvider;

	public AgentScheduledThreadPoolExecutorImpl(ADScheduledThreadPoolExecutor executor, ILogger logger)
	{
		this.executor = executor;
		this.logger = logger;
		if (executor.getBoundsEnforcer() != null)
		{
			// the bounds warnings of a bounded pool go to the pool's logger
			executor.getBoundsEnforcer().setLogger(logger);
		}
	}

	public IAgentScheduledFuture schedule(IAgentRunnable task, long delay, AgentTimeUnit unit)
	{
		// Each schedule call gets its own runner, so cancel(long) waits only for runs of this
		// schedule.
		TaskRunner runner = new TaskRunner(task);
		return new AgentScheduledFuture(executor.schedule(runner, delay, unit.toTimeUnit()), runner);
	}

	public IAgentScheduledFuture scheduleAtFixedRate(IAgentRunnable task, long initialDelay, long period,
			AgentTimeUnit unit)
	{
		TaskRunner runner = new TaskRunner(task);
		return new AgentScheduledFuture(executor.scheduleAtFixedRate(runner, initialDelay, period, unit.toTimeUnit()),
				runner);
	}

	public IAgentScheduledFuture scheduleWithFixedDelay(IAgentRunnable task, long initialDelay, long delay,
			AgentTimeUnit unit)
	{
		TaskRunner runner = new TaskRunner(task);
		return new AgentScheduledFuture(executor.scheduleWithFixedDelay(runner, initialDelay, delay,
				unit.toTimeUnit()), runner);
	}

	public void setAgentSchedulerMeasurerProvider(IAgentSchedulerMeasurerProvider provider)
	{
		this.measurerProvider = provider;
	}

	public void setGuardAgainstNanoTimeInconsistencies()
	{
		executor.setGuardAgainstNanoTimeInconsistencies();
	}

	public void shutdown()
	{
		executor.shutdown();
	}

	public List<Runnable> shutdownNow()
	{
		return executor.shutdownNow();
	}

	private final class TaskRunner implements Runnable
	{
		private final IAgentRunnable task;
		/**
		 * Guarded by this runner's monitor. It is decremented in finally, so it returns to zero
		 * even when the task throws an Error.
		 */
		private int runsInProgress = 0;

		TaskRunner(IAgentRunnable task)
		{
			this.task = task;
		}

		public void run()
		{
			synchronized (this)
			{
				runsInProgress++;
			}
			// Timing starts after the counter is raised. Because the measurement is taken in
			// finally, it also covers any error logging.
			long start = System.nanoTime();
			try
			{
				task.run();
			}
			catch (RuntimeException e)
			{
				if (logger != null)
				{
					logger.error("Scheduled task " + task + " failed", e);
				}
			}
			finally
			{
				// The volatile field is read once, so the null check and the call below use the
				// same provider.
				IAgentSchedulerMeasurerProvider provider = measurerProvider;
				IAgentRunnableMeasurer measurer = provider == null ? null : provider.getAgentRunnableMeasurer();
				if (measurer != null)
				{
					measurer.measure(task, System.nanoTime() - start);
				}
				synchronized (this)
				{
					runsInProgress--;
					// Wakes any cancel(long) blocked in awaitNoRunInProgress.
					notifyAll();
				}
			}
		}

		/**
		 * @return true if no run is in progress, waiting up to waitMillis for one to end
		 */
		synchronized boolean awaitNoRunInProgress(long waitMillis) throws InterruptedException
		{
			// wait can return early on notify, so the loop recomputes what is left of the
			// deadline. For example, with waitMillis 500 and a wake-up after 200 ms while a run is
			// still going, it waits about 300 ms more. A waitMillis of zero or less skips the loop
			// and returns at once, which avoids wait(0) blocking indefinitely.
			long deadline = System.currentTimeMillis() + waitMillis;
			long left = waitMillis;
			while (runsInProgress > 0 && left > 0)
			{
				wait(left);
				left = deadline - System.currentTimeMillis();
			}
			return runsInProgress == 0;
		}

		public String toString()
		{
			return String.valueOf(task);
		}
	}

	private static final class AgentScheduledFuture implements IAgentScheduledFuture
	{
		private final ScheduledFuture<?> future;
		private final TaskRunner runner;

		AgentScheduledFuture(ScheduledFuture<?> future, TaskRunner runner)
		{
			this.future = future;
			this.runner = runner;
		}

		public boolean cancel(boolean mayInterruptIfRunning)
		{
			return future.cancel(mayInterruptIfRunning);
		}

		public boolean cancel(long waitMillis)
		{
			// When cancel fails because the task is already done or cancelled, false is returned
			// without waiting. A run already under way is not interrupted, so the wait below
			// covers its end.
			if (!future.cancel(false))
			{
				return false;
			}
			try
			{
				return runner.awaitNoRunInProgress(waitMillis);
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt flag, which the catch cleared, so callers further up
				// still see the interruption.
				Thread.currentThread().interrupt();
				return false;
			}
		}

		public boolean isDone()
		{
			return future.isDone();
		}
	}
}
