package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.config.IConfigurationListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Communication channel of the agent with the controller for polling and receiving configuration updates
 *
 */
public class AgentConfigurationChannel implements IConfigurationChannel {

	private IConfigurationContext context;

	private final Set<IConfigurationListener> configListeners;

	private final String controllerHost;
	private final int controllerPort;

	private final String machineId;
	private final String agentId;

	private int consecutiveFailureCount = 0;

	/**
	 * Constructor that specifies the controller host, port and ids that are
	 * required for polling the controller for configuration updates
	 * @param host controller host name
	 * @param port controller port number
	 * @param machineId the machine id of the agent instance
	 * @param agentId the agent id of the agent instance
	 */
    protected AgentConfigurationChannel(String host, int port, String machineId, String agentId) {
        this.controllerHost = host;
        this.controllerPort = port;
        this.machineId = machineId;
        this.agentId = agentId;
        this.configListeners = new HashSet<IConfigurationListener>();
    }

    /**
     * Retrieve the context of this channel
     * @return the context
     */
    public IConfigurationContext getConfigurationContext() {
        return context;
    }

    /**
     * Set the context of this channel to the specified one
     * @param context the new context to set
     */
    protected void setConfigurationContext(IConfigurationContext context) {
        this.context = context;
    }

    /**
     * Performs a refresh of the state by delegating to the configuration context
     */
    public void refreshConfiguration() {
        context.getCurrentState().nextTransition(context);
    }

    /**
     * Retrieve the controller host on which this channel is operating
     * @return the controller host
     */
    public String getControllerHost() {
        return controllerHost;
    }

    /**
     * Retrieve the controller port on which this channel is operating
     * @return the controller port
     */
    public int getControllerPort() {
        return controllerPort;
    }

	public String getMachineId() {
		return machineId;
	}

	public String getAgentId() {
		return agentId;
	}

    /**
     * Retrieve the number of consecutive failures that have happened
     *
     * @return the number of consecutive failures
     */
    public int getConsecutiveFailureCount() {
        return consecutiveFailureCount;
    }

    /**
     * Increment the number of consecutive failures (indicates one more failed attempt)
     */
    public void incrementConsecutiveFailureCount() {
        consecutiveFailureCount++;
    }

    /**
     * Reset the number of consecutive failures (indicates an attempt succeeded)
     */
    public void resetConsecutiveFailureCount() {
        consecutiveFailureCount = 0;
    }

    /**
     * Registers a new configuration listener with the channel
     *
     * @param propertyListener the listener to register
     */
    public void registerPropertyListener(IConfigurationListener propertyListener) {
        if (propertyListener != null) {
            configListeners.add(propertyListener);
        }
    }

    /**
     * Removes a listener from the channel
     *
     * @param propertyListener the listener to remove
     */
    public void unRegisterPropertyListener(IConfigurationListener propertyListener) {
        configListeners.remove(propertyListener);
    }

    /**
     * @return the configListeners
     */
    public Set<IConfigurationListener> getConfigListeners() {
        return configListeners;
    }

}
