package com.fenvetra.ee.agent.configuration.channel;

import com.fenvetra.ee.config.IConfigurationListener;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;

/**
 * A configuration manager that maintains all the objects involved in polling for configuration updates
 *
 */
public abstract class AgentConfigManager {

    private final ILogger logger;

    public static final int INITIAL_DELAY = 5;
    public static final int DEFAULT_REFRESH_INTERVAL = 60;
    private static volatile int refreshInterval = DEFAULT_REFRESH_INTERVAL;

    private IConfigurationChannel channel;
    private IAgentScheduledFuture refreshTaskFuture;

    /**
     * Constructor that adopts a channel and also schedules future refreshes
     * @param theChannel channel to receive the configuration
     * @param scheduler service to delegate future refresh task to
     * @param logger the logger instance to use
     */
    protected AgentConfigManager(AgentConfigurationChannel theChannel, IAgentScheduledExecutorService scheduler,
    							 ILogger logger)
    {
    	this.channel = theChannel;
    	this.logger = logger;

    	initialize(scheduler, refreshInterval);
    }


    /**
     * Constructor that adopts a channel and also schedules future refreshes
     * @param theChannel channel to receive the configuration
     * @param scheduler service to delegate future refresh task to
     * @param refreshInterval the interval at which a refresh is performed
     * @param logger the logger instance to use
     */
    protected AgentConfigManager(AgentConfigurationChannel theChannel, IAgentScheduledExecutorService scheduler, int refreshInterval,
    							ILogger logger)
    {
    	this.channel = theChannel;
    	this.logger = logger;

    	initialize(scheduler, refreshInterval);
    }

    /**
     * Initialize the refresh task delegation
     * @param scheduler delegator
     * @param newRefreshInterval interval at which a refresh is performed
     */
    private void initialize(IAgentScheduledExecutorService scheduler, int newRefreshInterval)
    {
    	refreshInterval = newRefreshInterval;
    	String configInterval = System.getProperty("config.interval");
    	if (configInterval != null)
    	{
    			refreshInterval = Integer.parseInt(configInterval);
    	}
    	logger.info("Scheduling configuration refresh at an interval of " + refreshInterval + " seconds");
    	AgentConfigurationRefreshTask refreshTask = new AgentConfigurationRefreshTask(channel, logger);
   	 	refreshTaskFuture = scheduler.scheduleWithFixedDelay(refreshTask, INITIAL_DELAY, refreshInterval, AgentTimeUnit.SECONDS);
	   	 logger.info("Configuration refresh task interval is " + refreshInterval + " seconds");
    }

    /**
     * Adds a listener for configuration updates
     * @param propertyListener the listener
     */
    public void registerConfigListener(IConfigurationListener propertyListener)
    {
        channel.registerPropertyListener(propertyListener);
    }
    /**
     * Removes a listener for configuration updates
     * @param propertyListener the listener
     */
    public void unregisterConfigListener(IConfigurationListener propertyListener)
    {
        channel.unRegisterPropertyListener(propertyListener);
    }
	/**
	 * @param refreshInterval the refreshInterval to set
	 */
	public static void setRefreshInterval(int refreshInterval) {
		AgentConfigManager.refreshInterval = refreshInterval;
	}

	public void disable()
    {
        refreshTaskFuture.cancel(true);
        channel = null;
        refreshTaskFuture = null;
    }
	/**
	 * @return the channel
	 */
	public IConfigurationChannel getChannel() {
		return channel;
	}


}
