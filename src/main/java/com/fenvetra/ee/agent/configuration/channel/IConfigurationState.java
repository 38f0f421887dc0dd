package com.fenvetra.ee.agent.configuration.channel;

/**
 * A state of the configuration channel between the agent and the controller
 *
 */
public interface IConfigurationState {

    /**
     * Advances to the next state in the context
     *
     * @param context the context which has relevant information for proper transition of the state
     */
    void nextTransition(IConfigurationContext context);

}
