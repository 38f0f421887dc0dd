/*
 * A static front for one shared AgentSchedulerManagerInstance, which is built once when the class
 * loads; every static method here forwards to it or returns it. Because that instance starts with
 * no pools and no factory, init, or initProxyCoreScheduler for the proxy control pool, must run
 * before the other init methods. Getters for a pool that is not set throw IllegalStateException,
 * and isAgentGlobalSchedulerInitialized lets callers test first.
 */
package com.fenvetra.ee.agent.configuration.impl;

import com.fenvetra.ee.agent.configuration.spi.AgentThreadListener;
import com.fenvetra.ee.agent.configuration.spi.IAgentSchedulerManager;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

@Deprecated
public class AgentSchedulerManager
{
    /**
     * The one manager behind all static calls, so getInstance and the static methods always work
     * on the same set of pools.
     */
    private static final IAgentSchedulerManager INSTANCE;
    static
    {
	    // The no-argument constructor sets no factory and no pools, so until init runs
	    // isAgentGlobalSchedulerInitialized returns false and the getters throw.
	    INSTANCE = new AgentSchedulerManagerInstance();
    }

    public static IAgentSchedulerManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * The instance builds these pools through the factory stored by init or
     * initProxyCoreScheduler, so one of those must have run first.
     */
    public static void initProxySchedulers(final int asyncMsgThreadCount, final int asyncReqThreadCount, final int shutdownReqThreadCount, final ILogger logger)
    {
        INSTANCE.initProxySchedulers(asyncMsgThreadCount, asyncReqThreadCount, shutdownReqThreadCount, logger);
    }
    
    public static void initProxyCoreScheduler(int reqThreadCount, ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory) {
        INSTANCE.initProxyCoreScheduler(reqThreadCount, logger, schedulerThreadPoolExecutorFactory);
    }

    /**
     * Returns the same shared instance it initialized, so the result can be kept and used in place
     * of the static calls.
     */
    public static IAgentSchedulerManager init(ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory) {
        INSTANCE.init(logger, schedulerThreadPoolExecutorFactory);
        return INSTANCE;
    }

    public static void initBCITransformProcessor(final int poolSize, final ILogger logger)
    {
        // A second call while the pool exists keeps the existing pool, and its poolSize is
        // ignored.
        INSTANCE.initBCITransformProcessor(poolSize, logger);
    }

    public static void shutdownNow()
    {
        // Stops every pool the instance holds and rethrows the last failure only after trying all
        // of them.
        INSTANCE.shutdownNow();
    }

	/**
	 * Adds this thread listener to threads about to be created by scheduler manager.
	 */
    public static void addThreadListener(AgentThreadListener listener) 
    {
        // Listeners also get onShutdown at the end of shutdownNow, but only when no pool failed to
        // stop.
        INSTANCE.addThreadListener(listener);
    }

    public static IAgentScheduledExecutorService getTransientEventChannelScheduler()
    {
        return INSTANCE.getTransientEventChannelScheduler();
    }

    public static boolean isAgentGlobalSchedulerInitialized() {
        // Reports only on the global pool; the other pools may still be unset even when this
        // returns true.
        return INSTANCE.isAgentGlobalSchedulerInitialized();
    }

    public static IAgentScheduledThreadPoolExecutor getAgentGlobalScheduler()
    {
       return INSTANCE.getAgentGlobalScheduler();
    }

    public static IAgentScheduledExecutorService getBtRegistration()
    {
        // Returns the global pool itself, since the instance assigns it to this slot as well.
        return INSTANCE.getBtRegistration();
    }

    public static IAgentScheduledExecutorService getAgentOutlierEvaluator()
    {
        return INSTANCE.getAgentOutlierEvaluator();
    }

    public static IAgentScheduledThreadPoolExecutor getSampler()
    {
        return INSTANCE.getSampler();
    }

    public static IAgentScheduledThreadPoolExecutor getCoalescableScheduler()
    {
        return INSTANCE.getCoalescableScheduler();
    }

    public static IAgentScheduledThreadPoolExecutor getBCITransformProcessor()
    {
        return INSTANCE.getBCITransformProcessor();
    }

    public static IAgentScheduledThreadPoolExecutor getSampleProcessor()
    {
        return INSTANCE.getSampleProcessor();
    }

    public static IAgentScheduledExecutorService getAgentHotspotScheduler()
    {
       return INSTANCE.getAgentHotspotScheduler();
    }

    public static IAgentScheduledExecutorService getAgentMetricAggregator()
    {
        // The same pool object as getAgentMetricReporter returns.
        return INSTANCE.getAgentMetricAggregator();
    }

    public static IAgentScheduledExecutorService getAgentMetricReporter()
    {
        return INSTANCE.getAgentMetricReporter();
    }

    public static IAgentScheduledExecutorService getTopBackendsProcessor()
    {
        return INSTANCE.getTopBackendsProcessor();
    }
    
    public static IAgentScheduledExecutorService getProxyAsyncMsgProcessor() {
        return INSTANCE.getProxyAsyncMsgProcessor();
    }
    
    public static IAgentScheduledExecutorService getProxyAsyncReqProcessor() {
        return INSTANCE.getProxyAsyncReqProcessor();
    }
    
    public static IAgentScheduledExecutorService getProxyControlReqProcessor() {
        return INSTANCE.getProxyControlReqProcessor();
    }
    
    public static IAgentScheduledExecutorService getProxyShutdownReqProcessor() {
        return INSTANCE.getProxyShutdownReqProcessor();
    }
}
