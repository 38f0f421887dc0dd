package com.fenvetra.ee.agent.configuration.channel;

/**
 * Holds the current state in a channel between the agent and controller for delegating configuration transitions
 *
 */
public interface IConfigurationContext {
    /**
     * Retrieves the current state known to this context
     *
     * @return the state known to this context
     */
    IConfigurationState getCurrentState();

    /**
     * Sets the current state known to this context to be the specified one
     *
     * @param state the current state known to this context
     */
    void setNextState(IConfigurationState state);

}
