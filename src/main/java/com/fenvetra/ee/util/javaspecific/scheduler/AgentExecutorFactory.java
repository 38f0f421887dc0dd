/*
 * Builds scheduled thread pools, each wrapped in an AgentScheduledThreadPoolExecutorImpl together
 * with an optional logger. Every pool except the one from newNonPausedScheduledThreadPool uses the
 * inner subclass. That subclass holds each task back in beforeExecute while the factory's volatile
 * pause flag is set, sleeping in steps of the shared interval. The flag and the interval belong to
 * the factory instance, so pauseExecutions and resumeExecutions act on all of its pausable pools
 * at once.
 */
package com.fenvetra.ee.util.javaspecific.scheduler;

import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicLongImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentAtomicLong;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

import java.util.concurrent.ThreadFactory;

/**
 * Factory for scheduled thread pools whose task executions can be paused and resumed.
 */
public class AgentExecutorFactory
{
	/**
	 * Every pausable worker reads this before each task. It is volatile so that a change made from
	 * another thread ends the waiting loop.
	 */
	private volatile boolean pauseExecutions = false;

	/**
	 * Milliseconds that a held worker sleeps between checks of the flag. It starts at 100 and is
	 * replaced on each pause.
	 */
	private IAgentAtomicLong sleepTimeDuringPause = new AgentAtomicLongImpl(100);

	public IAgentScheduledThreadPoolExecutor newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory,
			ILogger logger)
	{
		return toIAgentScheduledThreadPoolExecutor(createADScheduledThreadPoolExecutor(corePoolSize, threadFactory), logger);
	}

	public IAgentScheduledThreadPoolExecutor newScheduledThreadPool(int corePoolSize, ILogger logger)
	{
		return toIAgentScheduledThreadPoolExecutor(createADScheduledThreadPoolExecutor(corePoolSize), logger);
	}

	public IAgentScheduledThreadPoolExecutor newScheduledThreadPool(int corePoolSize, int maxTasksAllowed,
			BoundsPolicy policy, ICustomAction customAction, ThreadFactory threadFactory, ILogger logger)
	{
		return toIAgentScheduledThreadPoolExecutor(
				createADScheduledThreadPoolExecutor(corePoolSize, maxTasksAllowed, policy, customAction, threadFactory),
				logger);
	}

	/**
	 * The base ADScheduledThreadPoolExecutor has no pause loop, so this pool ignores
	 * pauseExecutions.
	 */
	public IAgentScheduledThreadPoolExecutor newNonPausedScheduledThreadPool(int corePoolSize,
			ThreadFactory threadFactory, ILogger logger)
	{
		return toIAgentScheduledThreadPoolExecutor(new ADScheduledThreadPoolExecutor(corePoolSize, threadFactory), logger);
	}




	public IAgentScheduledThreadPoolExecutor newScheduledThreadPool(int coreSize)
	{
		// The typed local selects the (int, ILogger) overload, because a bare null would match
		// (int, ThreadFactory) as well.
		ILogger logger = null;
		return newScheduledThreadPool(coreSize, logger);
	}

	public IAgentScheduledThreadPoolExecutor newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory)
	{
		ILogger logger = null;
		return newScheduledThreadPool(corePoolSize, threadFactory, logger);
	}

	/**
	 * Tasks that are already running are not stopped; only tasks about to start are held. For
	 * example, pauseExecutions(250) makes each held worker check the flag about four times a
	 * second.
	 */
	public void pauseExecutions(int sleepTimeDuringPause)
	{
		this.pauseExecutions = true;
		this.sleepTimeDuringPause.set(sleepTimeDuringPause);
	}

	public void resumeExecutions()
	{
		// Held workers leave the loop only when their current sleep ends, so resuming can lag by
		// up to one interval.
		this.pauseExecutions = false;
	}

	private ADScheduledThreadPoolExecutor createADScheduledThreadPoolExecutor(int corePoolSize)
	{
		return new PausedExecutionScheduledThreadPoolExecutor(corePoolSize);
	}

	private ADScheduledThreadPoolExecutor createADScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory)
	{
		return new PausedExecutionScheduledThreadPoolExecutor(corePoolSize, threadFactory);
	}

	private ADScheduledThreadPoolExecutor createADScheduledThreadPoolExecutor(int corePoolSize, int maxTasksAllowed,
			BoundsPolicy policy, ICustomAction customAction, ThreadFactory threadFactory)
	{

		return new PausedExecutionScheduledThreadPoolExecutor(corePoolSize, maxTasksAllowed, policy, customAction,
				threadFactory);
	}

	private IAgentScheduledThreadPoolExecutor toIAgentScheduledThreadPoolExecutor(ADScheduledThreadPoolExecutor executor,
			ILogger logger)
	{
		return new AgentScheduledThreadPoolExecutorImpl(executor, logger);
	}

	/**
	 * This is a non-static inner class, so the hook reads the enclosing factory's flag and
	 * interval.
	 */
	private class PausedExecutionScheduledThreadPoolExecutor extends ADScheduledThreadPoolExecutor
	{

		public PausedExecutionScheduledThreadPoolExecutor(int corePoolSize)
		{
			super(corePoolSize);
		}

		public PausedExecutionScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory)
		{
			super(corePoolSize, threadFactory);
		}

		public PausedExecutionScheduledThreadPoolExecutor(int corePoolSize, int maxTasksAllowed, BoundsPolicy policy,
				ICustomAction customAction, ThreadFactory threadFactory)
		{
			super(corePoolSize, maxTasksAllowed, policy, customAction, threadFactory);
		}

		@Override
		protected void beforeExecute(Thread t, Runnable r)
		{
			// hold the task back while executions are paused
			while (pauseExecutions)
			{
				try
				{
					Thread.sleep(sleepTimeDuringPause.get());
				}
				catch (InterruptedException e)
				{
					// shutdownNow(): keep the interrupt and stop waiting
					Thread.currentThread().interrupt();
					// After the loop ends, the task still runs with the interrupt status set; it
					// is not skipped.
					break;
				}
			}
			// Tracking happens after any pause, so only tasks that are about to run are recorded.
			if (ExecutionTracker.ENABLED)
			{
				ExecutionTracker.track(r);
			}
			super.beforeExecute(t, r);
		}
	}
}
