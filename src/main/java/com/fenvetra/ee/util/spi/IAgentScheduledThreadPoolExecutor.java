package com.fenvetra.ee.util.spi;

import com.fenvetra.ee.util.javaspecific.scheduler.IAgentSchedulerMeasurerProvider;

import java.util.List;

/**
 * A scheduled thread pool of the agent.
 */
public interface IAgentScheduledThreadPoolExecutor extends IAgentScheduledExecutorService
{
	/**
	 * The provider is asked for its {@link com.fenvetra.ee.util.javaspecific.scheduler.IAgentRunnableMeasurer}
	 * each time a task runs; a null measurer measures nothing.
	 */
	public void setAgentSchedulerMeasurerProvider(IAgentSchedulerMeasurerProvider provider);

	/**
	 * Protects the delays of the pool's tasks against System.nanoTime() jumping backwards or far ahead.
	 */
	public void setGuardAgainstNanoTimeInconsistencies();

	public List<Runnable> shutdownNow();
}
