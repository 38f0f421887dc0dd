package com.fenvetra.ee.agent.resolver;

/**
 * One resolution step, run once per round of {@link AgentResolver#execute(long, long)}.
 */
public interface IResolver extends Runnable {

    String getName();

    void run();

    boolean resolveAsync();

    void cleanUpAfterRun();

    boolean resolutionSucceeded();

    void cancelResolution();
}
