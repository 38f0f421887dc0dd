package com.fenvetra.ee.agent.configuration.channel;

/**
 * Holds the current state in a channel between the agent and controller for delegating configuration transitions
 *
 */
public class AgentConfigurationContext implements IConfigurationContext {

    private IConfigurationState state;
    private final IConfigurationChannel channel;

    /**
     * Constructor that adopts the channel and holds a reference to the current state in the channel
     *
     * @param channel the channel for which this context was set
     * @param state   the current state of the channel/context
     */
    protected AgentConfigurationContext(IConfigurationChannel channel, IConfigurationState state) {
        this.channel = channel;
        this.state = state;
    }

	/**
	 * Retrieves the current state known to this context
	 */
	public IConfigurationState getCurrentState() {
		return this.state;
	}

	/**
	 * Sets the current state known to this context to be the specified one
	 */
	public void setNextState(IConfigurationState state) {
		this.state = state;		
	}

}
