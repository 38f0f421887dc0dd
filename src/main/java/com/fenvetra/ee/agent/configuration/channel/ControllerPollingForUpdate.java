/*
 * Customises the base polling step for the controller by supplying a
 * SystemAgentPollingConfigurationRequest at both ends of a poll. The base class asks for one to
 * send out, built from the connection details. It asks for another to read the controller's HTTP
 * response, built from that response.
 */
package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.AgentPollingConfigurationRequest;
import com.fenvetra.ee.rest.controller.request.SystemAgentPollingConfigurationRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

/**
 * Polls the controller with a {@link SystemAgentPollingConfigurationRequest}.
 */
public class ControllerPollingForUpdate extends PollingForUpdate {

    /**
     * Kept here because getConfigurationResponse gets no logger argument, unlike
     * getConfigurationRequest.
     */
    private final ILogger logger;

    public ControllerPollingForUpdate(IConfigurationChannel channel, ILogger logger) {
        super(channel, logger);
        this.logger = logger;
    }

    @Override
    protected AgentPollingConfigurationRequest getConfigurationResponse(IHttpExecutionResponse response)
            throws ResponseReadException {
        // Reading the response may throw ResponseReadException, which is left for the base poll to
        // handle.
        return new SystemAgentPollingConfigurationRequest(response, logger);
    }

    @Override
    protected AgentPollingConfigurationRequest getConfigurationRequest(String host, int port, String machineId,
                                                                       String agentId, ILogger logger) {
        // The request is built from host, port and machine id, together with the logger passed to
        // this call.
        return new SystemAgentPollingConfigurationRequest(host, port, machineId, logger);
    }
}
