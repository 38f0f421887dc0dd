package com.fenvetra.ee.util.javaspecific.scheduler;

import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;

/**
 * Told how long each run of a task on an agent scheduler took.
 */
public interface IAgentRunnableMeasurer
{
	public void measure(IAgentRunnable task, long durationNanos);
}
