package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.util.logging.ILogger;

/**
 * Configuration channel to one controller; it starts in the polling state.
 */
public class ControllerConfigurationChannel extends AgentConfigurationChannel {

    public ControllerConfigurationChannel(String host, int port, String machineId, String agentId, ILogger logger) {
        super(host, port, machineId, agentId);
        setConfigurationContext(new AgentConfigurationContext(this, new ControllerPollingForUpdate(this, logger)));
    }
}
