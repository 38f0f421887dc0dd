package com.fenvetra.ee.util.javaspecific.threads;

/**
 * A task run by the agent's schedulers.
 */
public interface IAgentRunnable extends Runnable
{
}
