package com.fenvetra.ee.agent.configuration.channel;

/**
 * Represents a state in which polling for configuration updates has been disabled
 *
 */
public class PollingDisabled extends AConfigurationState {

    /**
     * Constructor that represents a state in which polling for configuration
     * updates has been disabled
     *
     * @param channel channel for which this state applies
     */
    protected PollingDisabled(IConfigurationChannel channel) {
        super(channel);
    }

    /**
     * Does not represent a transition. Polling has been disabled hence there
     * is nothing to do
     *
     * @param context the context which has relevant information to transition the state
     */
    public void nextTransition(IConfigurationContext context) {
    }

}
