package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.config.IConfigurationListener;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.AgentPollingConfigurationRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

/**
 * Represents a configuration state of a channel that is actively polling for updates
 *
 */
public abstract class PollingForUpdate extends AConfigurationState {

    private final ILogger logger;

    public static final int MAX_FAILURE_COUNT = 5;

    /**
     * Constructor specifying the channel for which the polling state is active
     *
     * @param channel the channel for polling
     * @param logger the logger instance to use
     */
    protected PollingForUpdate(IConfigurationChannel channel, ILogger logger) {
        super(channel);
        this.logger = logger;
    }

    /**
     * Performs a transition by polling for configuration updates; the state of the context is left unchanged
     *
     * @param context the context with the state and also current failure retries if any
     */
    public void nextTransition(IConfigurationContext context) {
        /*
         * We already know what the request will be since we
         * have the right configuration channel in this state
         */
        ConfigRequestOutcome outcome = pollForConfigUpdate();
        switch (outcome) {
            default:
                break;
        }
    }

    /**
     * Contact the controller and ensure whether the body can be read successfully
     *
     * @return the outcome of a poll to the configuration manager in the controller
     */
    private ConfigRequestOutcome pollForConfigUpdate() {
        logger.debug("Polling for config update");
        IConfigurationChannel channel = this.getChannel();
        String host = channel.getControllerHost();
        int port = channel.getControllerPort();
        String machineId = channel.getMachineId();
        String agentId = channel.getAgentId();
        AgentPollingConfigurationRequest request = this.getConfigurationRequest(host, port, machineId, agentId, logger);
        for (IConfigurationListener configurationListener : this.getChannel().getConfigListeners()) {
            configurationListener.setLastUpdatedConfiguration(request);
        }

        IHttpExecutionResponse response = request.sendRequest();

        if (response.isExceptionHappened() ||
            response.isStatusNotOk()) {
            logger.warn("Invalid response for configuration request from controller/could not connect. Msg: " +
                        response.getExceptionMessage());
            getChannel().incrementConsecutiveFailureCount();
            if (this.getChannel().getConsecutiveFailureCount() >= MAX_FAILURE_COUNT) {
                logger.warn("System configuration request failed " + MAX_FAILURE_COUNT + " times consecutively.");
                return ConfigRequestOutcome.FAILED_AND_WAITING;
            }
            return ConfigRequestOutcome.FAILED;
        } else {
            getChannel().resetConsecutiveFailureCount();
        }

        // get the controller response and notify listeners of a change
        AgentPollingConfigurationRequest configResponse = null;

        try {
            configResponse = this.getConfigurationResponse(response);
        } catch (ResponseReadException e) {
        	logger.error("Error reading response from Controller", e);
            return ConfigRequestOutcome.FAILED;
        }
        for (IConfigurationListener listener : getChannel().getConfigListeners()) {
            listener.configurationChanged(configResponse);
        }
        return ConfigRequestOutcome.SUCCEEDED;
    }


    /**
     * Retrieves specification of a retrieved configuration request from the controller for all the listeners to
     * interpret
     *
     * @param response the response through which the update is read
     * @return the result of parsing the response as a configuration request
     * @throws ResponseReadException in case there was an error reading the response
     */
    protected abstract AgentPollingConfigurationRequest getConfigurationResponse(IHttpExecutionResponse response)
            throws ResponseReadException;

    /**
     * Retrieves and initializes configuration request for polling for configuration updates of the machine from
     * the controller
     *
     * @param host      the host to poll for configuration updates
     * @param port      the port used for contacting the configuration manager to poll for updates
     * @param machineId the machine id whose configuration is being updated
     * @param agentId the agent id whose configuration is being updated
     * @param logger the logger instance to use
     * @return the initialized configuration request for reading configuration updates from
     */
    protected abstract AgentPollingConfigurationRequest getConfigurationRequest(String host, int port, String machineId, String agentId, ILogger logger);

}
