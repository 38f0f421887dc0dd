package com.fenvetra.ee.util.javaspecific.scheduler;

/**
 * Gives the schedulers the measurer of their task runs.
 */
public interface IAgentSchedulerMeasurerProvider
{
	/**
	 * @return the measurer, or null when runs are not measured
	 */
	public IAgentRunnableMeasurer getAgentRunnableMeasurer();
}
