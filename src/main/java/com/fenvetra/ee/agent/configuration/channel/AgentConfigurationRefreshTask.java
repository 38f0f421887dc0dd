package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.ILogger;

/**
 * Task that is used for delegation to the scheduler for querying the controller
 * for configuration updates
 *
 */
public class AgentConfigurationRefreshTask implements IAgentRunnable {

	private final ILogger logger;
    private final IConfigurationChannel channel;

    /**
     * Constructor used for adopting the specified channel in order to perform
     * the delegation to for querying during configuration updates at a fixed
     * interval
     *
     * @param theChannel channel to use for polling
     * @param logger the logger instance to use
     */
    protected AgentConfigurationRefreshTask(IConfigurationChannel theChannel, ILogger logger) {
        this.channel = theChannel;
        this.logger = logger;
    }

    public void run() {
        try {
            this.channel.refreshConfiguration();
        } catch (Throwable t) {
            logger.error("Error occurred while attempting to refresh configuration", t);
        }
    }

}
