package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

/**
 * The logger the agent's entry point (premain) hands to the agent before logging is configured; the agent's
 * loggers are boot loggers too.
 */
public interface IAgentBootLogger {
}
