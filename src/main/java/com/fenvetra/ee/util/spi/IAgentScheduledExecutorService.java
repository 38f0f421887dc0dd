/*
 * Declares the scheduling operations the agent uses for one-off delayed tasks and for repeated
 * tasks, with all delays given in AgentTimeUnit; each scheduling call returns an
 * IAgentScheduledFuture through which the task can be cancelled.
 */
package com.fenvetra.ee.util.spi;

import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;

/**
 * Scheduler of the agent's periodic and delayed tasks.
 */
public interface IAgentScheduledExecutorService
{
	public IAgentScheduledFuture schedule(IAgentRunnable task, long delay, AgentTimeUnit unit);

	public IAgentScheduledFuture scheduleAtFixedRate(IAgentRunnable task, long initialDelay, long period,
			AgentTimeUnit unit);

	public IAgentScheduledFuture scheduleWithFixedDelay(IAgentRunnable task, long initialDelay, long delay,
			AgentTimeUnit unit);

	public void shutdown();
}
