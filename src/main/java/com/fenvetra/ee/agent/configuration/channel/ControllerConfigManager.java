/*
 * Sets up configuration polling against a single controller by building a
 * ControllerConfigurationChannel from the connection details and connectivity listener, then
 * handing it to the AgentConfigManager base along with the scheduler, refresh interval and logger.
 */
package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.agent.commonservices.config.IConnectivityEventListener;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;

/**
 * Polls one controller for configuration every refresh interval (seconds) and tells the registered listeners.
 */
public class ControllerConfigManager extends AgentConfigManager {

    public ControllerConfigManager(String host, int port, String machineId, String agentId,
                                   IAgentScheduledExecutorService scheduler, int refreshIntervalSeconds,
                                   IConnectivityEventListener connectivityListener, ILogger logger) {
        // The channel is built inside the super call because that call must come first, and the
        // same logger serves both the channel and the manager.
        super(new ControllerConfigurationChannel(host, port, machineId, agentId, connectivityListener, logger), scheduler,
                refreshIntervalSeconds, logger);
    }
}
