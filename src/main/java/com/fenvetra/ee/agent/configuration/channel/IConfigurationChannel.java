package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.config.IConfigurationListener;

import java.util.Set;

/**
 * Communication channel of the agent with the controller for polling and receiving configuration updates
 *
 */
public interface IConfigurationChannel {
    /**
     * Keeps track of the state this channel is in
     *
     * @return the context that includes the state of the channel
     */
    IConfigurationContext getConfigurationContext();

    /**
     * When invoked, refreshes the state of the channel based on the next state retrieved
     */
    void refreshConfiguration();

    /**
     * Retrieve the controller host on which the channel is operating
     *
     * @return the host for the configuration channel
     */
    String getControllerHost();

    /**
     * Retrieve the controller port on which the channel is operating
     *
     * @return the controller port
     */
    int getControllerPort();

    /**
     * Retrieve the machine id responsible for this channel instance
     *
     * @return the machine id for this channel
     */
    String getMachineId();

    /**
     * Retrieve the agent id responsible for this channel instance
     *
     * @return the agent id for this channel
     */
    String getAgentId();


    /**
     * Retrieve the number of consecutive failures that have happened
     *
     * @return the number of consecutive failures
     */
    int getConsecutiveFailureCount();

    /**
     * Increment the number of consecutive failures (indicates one more failed attempt)
     */
    void incrementConsecutiveFailureCount();

    /**
     * Reset the number of consecutive failures (indicates an attempt succeeded)
     */
    void resetConsecutiveFailureCount();

    /**
     * Registers a new configuration listener with the channel
     *
     * @param propertyListener the listener to register
     */
    void registerPropertyListener(IConfigurationListener propertyListener);

    /**
     * Removes a listener from the channel
     *
     * @param propertyListener the listener to remove
     */
    void unRegisterPropertyListener(IConfigurationListener propertyListener);

    /**
     * Retrieves listeners that listen to configuration changes on this channel
     *
     * @return the listeners relevant to the channel
     */
    Set<IConfigurationListener> getConfigListeners();

}
