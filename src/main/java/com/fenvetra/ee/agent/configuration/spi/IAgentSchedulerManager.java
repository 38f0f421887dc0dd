package com.fenvetra.ee.agent.configuration.spi;

import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerThreadPoolExecutorFactory;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.javaspecific.scheduler.IAgentSchedulerMeasurerProvider;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

/**
 * Used to initialize and control the various schedulers and thread pools that the agent leverages to perform the wide range of tasks that must be
 * executed in an async fashion. Once initialized the scheduling manager is able to provide access to preconfigured schedulers on request.
 */
public interface IAgentSchedulerManager extends IAgentSchedulerMeasurerProvider
{

    /**
     * Initializes the agent's schedulers.
     * 
     * @param logger
     *            The logger to associate to the created thread pool(s).
     * @param schedulerThreadPoolExecutorFactory
     *            The factory used to create the thread pool(s).
     */
    void init(ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory);

    /**
     * Initializes the 3 thread pool schedulers specific to processing proxied requests.
     * @param proxyAsyncMsgPoolSize
     * @param proxyAsyncReqPoolSize
     * @param proxyControlReqPoolSize
     * @param logger
     */
    void initProxySchedulers(int proxyAsyncMsgPoolSize, int proxyAsyncReqPoolSize, int proxyControlReqPoolSize, ILogger logger);

    /**
     * Initializes the {@link IAgentScheduledThreadPoolExecutor} used by the core proxy.
     * @param proxyCorePoolSize
     * @param logger
     * @param schedulerThreadPoolExecutorFactory
     */
    void initProxyCoreScheduler(int proxyCorePoolSize, ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory);

    /**
     * Initializes the snapshot service sampler thread pool.
     *
     * @param core_pool_size
     * @param max_pool_size
     * @param threadAssTimeoutBoundsPolicy
     * @param threadAssTimeoutCustomAction
     * @param logger
	 */
	void initSnapshotServiceSamplerPool(int core_pool_size, int max_pool_size, BoundsPolicy threadAssTimeoutBoundsPolicy, ICustomAction threadAssTimeoutCustomAction, ILogger logger);
	
    /**
     * Initializes the snapshot service sample processor thread pool.
     * 
     * @param core_pool_size
     * @param max_pool_size
     * @param threadAssTimeoutBoundsPolicy
     * @param threadAssTimeoutCustomAction
     * @param logger
     */
    void initSnapshotServiceSampleProcessorPool(int core_pool_size, int max_pool_size, BoundsPolicy threadAssTimeoutBoundsPolicy, ICustomAction threadAssTimeoutCustomAction, ILogger logger);

    /**
     * Initializes the scheduler for BCI transform of Agent code.
     * 
     * @param num_threads
     *          - The number of threads for the Scheduler...
     * @param logger
     *          - The Logger to use for the Scheduler...
     */
    public void initBCITransformProcessor(int num_threads, ILogger logger);
    
    /**
     * Terminates the BCI transform {@link IAgentScheduledThreadPoolExecutor} Thread Pool.
     */
    public void terminateBCITransformProcessor();

    /**
	 * Shuts down all schedulers (and necessarily their backing implementations).
	*/
    public void shutdownNow();
    
    public void addThreadListener(AgentThreadListener listener);
    
    //========================================================== Scheduler Getters ==========================================================\\

	IAgentScheduledExecutorService getTransientEventChannelScheduler();

	boolean isAgentGlobalSchedulerInitialized();

	/**
     * Returns the agent wide {@link IAgentScheduledThreadPoolExecutor}
     * 
     * @return the {@link IAgentScheduledThreadPoolExecutor}.
     */
    IAgentScheduledThreadPoolExecutor getAgentGlobalScheduler();

	/**
	 * Returns the {@link IAgentScheduledExecutorService} used for processing BT Registration & BT Configuration.
	 * @return
	 */
	IAgentScheduledExecutorService getBtRegistration();

	IAgentScheduledExecutorService getAgentOutlierEvaluator();

    /**
     * Returns the sampler scheduler.
     * 
     * @return - The sampler scheduler
     */
    IAgentScheduledThreadPoolExecutor getSampler();

    /**
     * Returns the scheduler to be used by the coalescable samplers.
     * @return - The coalescable sampler scheduler
     */
    IAgentScheduledThreadPoolExecutor getCoalescableScheduler();

    /**
     * Returns the {@link IAgentScheduledThreadPoolExecutor}
     * See {@link #initBCITransformProcessor(int, ILogger)}
     * 
     * @return
     */
    IAgentScheduledThreadPoolExecutor getBCITransformProcessor();

	IAgentScheduledThreadPoolExecutor getSampleProcessor();

	/**
	 * Returns the {@link IAgentScheduledExecutorService} used for hotspot processing.
	 * @return
	 */
	IAgentScheduledExecutorService getAgentHotspotScheduler();

	/**
	 * Returns the {@link IAgentScheduledExecutorService} used for metric aggregation.
	 * 
	 * @return
	 */
	IAgentScheduledExecutorService getAgentMetricAggregator();

	/**
	 * Returns the {@link IAgentScheduledExecutorService} used for metric reporting.
	 * @return
	 */
	IAgentScheduledExecutorService getAgentMetricReporter();
	
	/**
	 * Returns the {@link IAgentScheduledExecutorService} used for processing top backends.
	 * @return
	 */
	IAgentScheduledExecutorService getTopBackendsProcessor();

	/**
     * Returns the scheduler to be used by the async msg packets of the proxy.
     * @return - The proxy msg scheduler
     */
    IAgentScheduledExecutorService getProxyAsyncMsgProcessor();
    
    IAgentScheduledExecutorService getProxyAsyncReqProcessor();

    /**
     * Returns the scheduler to be used by the async control req packets of the proxy.
     * @return - The proxy control req scheduler
     */
    IAgentScheduledExecutorService getProxyControlReqProcessor();

	/**
	 * Returns a Scheduler for getting the cloud instance id.
	 * @return
	 */
	IAgentScheduledExecutorService getCloudInstanceIdGetterScheduler();

    IAgentScheduledExecutorService getProxyShutdownReqProcessor();
}
