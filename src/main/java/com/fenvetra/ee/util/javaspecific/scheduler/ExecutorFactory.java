/*
 * Builds scheduled pools through one shared AgentExecutorFactory. Each pool gets its own thread
 * factory, which makes only daemon threads, so the pools never keep the JVM from exiting.
 */
package com.fenvetra.ee.util.javaspecific.scheduler;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static factory of plain (not pausable) scheduled pools of daemon threads.
 */
public class ExecutorFactory
{
	private static final AgentExecutorFactory agentExecutorFactory = new AgentExecutorFactory();
	private static final AtomicInteger poolNumber = new AtomicInteger();

	public static IAgentScheduledExecutorService newScheduledThreadPool(int corePoolSize, ILogger logger)
	{
		return agentExecutorFactory.newNonPausedScheduledThreadPool(corePoolSize,
				new DaemonThreadFactory("AD Scheduler-" + poolNumber.incrementAndGet() + "-"), logger);
	}

	private static final class DaemonThreadFactory implements ThreadFactory
	{
		private final String namePrefix;
		private final AtomicInteger threadNumber = new AtomicInteger();

		DaemonThreadFactory(String namePrefix)
		{
			this.namePrefix = namePrefix;
		}

		public Thread newThread(Runnable r)
		{
			// The pool number comes from a static counter and the thread number from a per-factory
			// counter, both starting at 1. The second thread of the third pool created is
			// therefore named "AD Scheduler-3-2".
			Thread t = new Thread(r, namePrefix + threadNumber.incrementAndGet());
			t.setDaemon(true);
			return t;
		}
	}
}
