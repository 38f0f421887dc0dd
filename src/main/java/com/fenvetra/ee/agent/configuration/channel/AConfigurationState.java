package com.fenvetra.ee.agent.configuration.channel;

/**
 * Abstract base class for all the polling states
 *
 */
public abstract class AConfigurationState implements IConfigurationState {

    private final IConfigurationChannel channel;

    protected AConfigurationState(IConfigurationChannel channel) {
        this.channel = channel;
    }

    protected IConfigurationChannel getChannel() {
        return this.channel;
    }

}
