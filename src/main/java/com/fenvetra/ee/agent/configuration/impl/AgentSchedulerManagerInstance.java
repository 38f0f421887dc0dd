/*
 * Creates, hands out and shuts down the agent's named scheduled thread pools, each built through
 * an AgentSchedulerThreadPoolExecutorFactory. init or initProxyCoreScheduler stores that factory
 * and calls its init, and every other init method reaches it through createScheduler, so one of
 * those two must run first. Each pool made by createScheduler gets the shared listener list and
 * this manager as its measurer provider. Several fields point at the same pool: BT registration
 * and outlier evaluation use the global pool, and the metric aggregator uses the metric reporter
 * pool. shutdownNow stops and clears each pool, then throws the last failure or, if none, notifies
 * the listeners.
 */
package com.fenvetra.ee.agent.configuration.impl;

import com.fenvetra.ee.agent.configuration.spi.AgentThreadListener;
import com.fenvetra.ee.agent.configuration.spi.IAgentSchedulerManager;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.javaspecific.scheduler.IAgentRunnableMeasurer;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentScheduledExecutorService;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

import java.util.List;

public class AgentSchedulerManagerInstance extends ThreadPoolIdentifier implements IAgentSchedulerManager {

	/**
	 * Null until init or initProxyCoreScheduler runs; until then any createScheduler call ends in
	 * a NullPointerException.
	 */
	private AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory;
	
    // global pool
    private IAgentScheduledThreadPoolExecutor globalScheduler;

    /**
     * Set by init to the same object as globalScheduler, not to a pool of its own.
     */
    private IAgentScheduledThreadPoolExecutor btRegistration;
    
    private IAgentScheduledThreadPoolExecutor metricReporter;
    /**
     * Set by init to the same object as metricReporter.
     */
    private IAgentScheduledThreadPoolExecutor metricAggregator;

    /**
     * Set by init to the same object as globalScheduler.
     */
    private IAgentScheduledThreadPoolExecutor outlierEvaluator;
    
    private IAgentScheduledThreadPoolExecutor sampler;

    private IAgentScheduledThreadPoolExecutor coalescableScheduler;

    private IAgentScheduledThreadPoolExecutor sampleProcessor;

    private IAgentScheduledThreadPoolExecutor hotspotProcessor;
    
    private IAgentScheduledThreadPoolExecutor topBackendsProcessor;

    private IAgentScheduledThreadPoolExecutor proxyAsyncMsgProcessor;

    private IAgentScheduledThreadPoolExecutor proxyAsyncReqProcessor;

    private IAgentScheduledThreadPoolExecutor bciTransformProcessor;

    private IAgentScheduledThreadPoolExecutor proxyControlReqProcessor;
    
    /**
     * Made by the factory's createNonPauseExecutor instead of createScheduler, so it is not given
     * this manager as measurer provider; its getter returns null when it is unset.
     */
    private IAgentScheduledThreadPoolExecutor cloudInstanceIdGetterScheduler;

    private IAgentScheduledThreadPoolExecutor proxyShutdownReqProcessor;

    // Single-threaded scheduler polling the transient event channel
    private IAgentScheduledThreadPoolExecutor transientEventChannelScheduler;

    /**
     * Volatile, so a measurer set on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile IAgentRunnableMeasurer runnableMeasurer;

    /**
     * Thread count for the global pool and, separately, for the metric reporter pool.
     */
    private static final int GLOBAL_THREAD_POOL_SIZE = 2;
    /**
     * Thread count for the cloud instance id pool built in init.
     */
    private static final int CLOUD_INSTANCE_ID_GETTER_THREAD_POOL_SIZE = 3;

    
    /**
     * A copy-on-write list, so addThreadListener may run while shutdownNow iterates without a
     * ConcurrentModificationException; the same list object is handed to the factory for each
     * pool.
     */
    private final List<AgentThreadListener> listeners = CollectionHelper.<AgentThreadListener>createCopyOnWriteList();
    
    /**
     * Leaves the factory and every pool null; init must be called before any pool is built or
     * read.
     */
    public AgentSchedulerManagerInstance() {
	    
    }

    public AgentSchedulerManagerInstance(ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory) {
	    // Does the same work as the static facade's init, for a manager that is not the shared
	    // one.
	    init(logger, schedulerThreadPoolExecutorFactory);
    }

    /**
     * Needs the factory already stored by init or initProxyCoreScheduler; each call replaces the
     * three references with new pools.
     */
    public void initProxySchedulers(final int asyncMsgThreadCount, final int asyncReqThreadCount, final int shutdownReqThreadCount, final ILogger logger) {
        
        proxyAsyncMsgProcessor = createScheduler(asyncMsgThreadCount, "AD Thread Pool-ProxyAsyncMsg", logger);
            
        proxyAsyncReqProcessor = createScheduler(asyncReqThreadCount, "AD Thread Pool-ProxyAsyncReq", logger);
        
        proxyShutdownReqProcessor = createScheduler(shutdownReqThreadCount, "AD Thread Pool-ProxyShutdownReq", logger);
    }

    /**
     * Stores and initializes the factory exactly as init does, but builds only the proxy control
     * pool, so the agent pools stay null and their getters keep throwing.
     */
    public void initProxyCoreScheduler(int reqThreadCount, ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory) {
        this.schedulerThreadPoolExecutorFactory = schedulerThreadPoolExecutorFactory;
        schedulerThreadPoolExecutorFactory.init(logger);
        proxyControlReqProcessor = createScheduler(reqThreadCount, "AD Thread Pool-ProxyControlReq", logger);
    }
    
    /**
     * The factory is stored and initialized before the first createScheduler call, because
     * createScheduler reads the field.
     */
    public void init(ILogger logger, AgentSchedulerThreadPoolExecutorFactory schedulerThreadPoolExecutorFactory) {
        this.schedulerThreadPoolExecutorFactory = schedulerThreadPoolExecutorFactory;
        schedulerThreadPoolExecutorFactory.init(logger);
        globalScheduler = createScheduler(GLOBAL_THREAD_POOL_SIZE, "AD Thread Pool-Global", logger);

        // BT registration and outlier evaluation reuse the global pool
        btRegistration = globalScheduler;
        outlierEvaluator = globalScheduler;
        // The reporter gets its own two-thread pool, separate from the global one, and the
        // aggregator shares it.
        metricReporter = createScheduler(GLOBAL_THREAD_POOL_SIZE,"AD Thread-Metric Reporter", logger);
        metricAggregator = metricReporter;
        // With one thread each, tasks on these three pools never run concurrently with other tasks
        // on the same pool.
        transientEventChannelScheduler = createScheduler(1,"AD Thread-Transient Event Channel Poller", logger);
        hotspotProcessor = createScheduler(1, "AD Thread-Hotspot Processor", logger);
        topBackendsProcessor = createScheduler(1, "AD Thread-Top Backends Processor", logger);
        // Three threads; the name here is passed as a prefix, and the argument order differs from
        // createExecutor.
        cloudInstanceIdGetterScheduler = schedulerThreadPoolExecutorFactory.createNonPauseExecutor(CLOUD_INSTANCE_ID_GETTER_THREAD_POOL_SIZE, logger, "AD Cloud Instance Id Getter-", listeners);
    }

    /**
     * maxSamplerTasksAllowed, policy and customAction go to the factory, which decides what
     * happens when the task bound is reached.
     */
    public void initSnapshotServiceSamplerPool(int samplerPoolSize, int maxSamplerTasksAllowed, BoundsPolicy policy,
                                               ICustomAction customAction, ILogger logger) {
        sampler = createScheduler(samplerPoolSize, maxSamplerTasksAllowed, policy, customAction,"AD Thread Pool-CSS", logger);
        // This guard is switched on for the sampler, coalescable and sample processor pools only.
        sampler.setGuardAgainstNanoTimeInconsistencies();

        // coalescable scheduler -> just one thread in threadpool
        coalescableScheduler = createScheduler(1, "AD Thread Pool-Coalescable_CS_Scheduler", logger);
        coalescableScheduler.setGuardAgainstNanoTimeInconsistencies();
    }

    public void initSnapshotServiceSampleProcessorPool(int sampleProcessorPoolSize,
                                                       int maxSampleProcessorTasksAllowed,
                                                       BoundsPolicy policy,
                                                       ICustomAction customAction,
                                                       ILogger logger) {
        // Bounded in the same way as the sampler pool, using the limits passed in here.
        sampleProcessor = createScheduler(sampleProcessorPoolSize, maxSampleProcessorTasksAllowed, policy, customAction, "AD Thread Pool-CGG", logger);
        sampleProcessor.setGuardAgainstNanoTimeInconsistencies();
    }
    
    /**
     * Synchronized with terminateBCITransformProcessor so the null check and the assignment cannot
     * interleave with a shutdown; after a terminate, the next call builds a fresh pool.
     */
    public synchronized void initBCITransformProcessor(final int poolSize, final ILogger logger) {
        if (bciTransformProcessor == null) {
            bciTransformProcessor = createScheduler(poolSize, "AD Thread-BCI Transform Processor", logger);
        }
    }

    public synchronized void terminateBCITransformProcessor() {
        if (bciTransformProcessor != null) {
            // Uses shutdown rather than shutdownNow, and then clears the field so
            // initBCITransformProcessor can create a new pool.
            bciTransformProcessor.shutdown();
            bciTransformProcessor = null;
        }
    }

    /**
     * Not synchronized; it leaves bciTransformProcessor and proxyControlReqProcessor as they are.
     */
    public void shutdownNow() {
        // Only the last failure is kept: if the global pool and the sampler both fail, the
        // exception thrown wraps the sampler's cause.
        RuntimeException exception = null;
        if (globalScheduler != null) {
            try {
                // Because btRegistration and outlierEvaluator hold this same pool, shutdownNow is
                // called on it again in their blocks below.
                globalScheduler.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down global scheduler", e);
            }
            // Cleared even when stopping failed, so the getters throw IllegalStateException
            // afterwards.
            globalScheduler = null;
        }
        
        if (btRegistration != null) {
            try {
                btRegistration.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down bt registration scheduler", e);
            }
            btRegistration = null;
        }
        if (metricReporter != null) {
            try {
                metricReporter.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down metric reporter", e);
            }
            metricReporter = null;
        }
        // The same pool as metricReporter, so this repeats that shutdown call.
        if (metricAggregator != null) {
            try {
                metricAggregator.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down metric aggregator", e);
            }
            metricAggregator = null;
        }
        if (outlierEvaluator != null) {
            try {
                outlierEvaluator.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down outlier evaluator", e);
            }
            outlierEvaluator = null;
        }
        if (sampler != null) {
            try {
                sampler.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down sampler", e);
            }
            sampler = null;
        }
        if (coalescableScheduler != null) {
            try {
                coalescableScheduler.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down coalescable scheduler", e);
            }
            coalescableScheduler = null;
        }
        if (sampleProcessor != null) {
            try {
                sampleProcessor.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down sample processor", e);
            }
            sampleProcessor = null;
        }
        if (hotspotProcessor != null) {
            try {
                hotspotProcessor.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down hotspot processor", e);
            }
            hotspotProcessor = null;
        }

        if (null != transientEventChannelScheduler) {
            try {
                transientEventChannelScheduler.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down transient event channel scheduler", e);
            }
            transientEventChannelScheduler = null;
        }

        if (null != topBackendsProcessor) {
            try {
                topBackendsProcessor.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down top backends processor scheduler", e);
            }
            topBackendsProcessor = null;
        }

        if (null != proxyAsyncMsgProcessor) {
            try {
                proxyAsyncMsgProcessor.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down proxy async message processor", e);
            }
            proxyAsyncMsgProcessor = null;
        }
        
        if (null != proxyAsyncReqProcessor) {
            try {
                proxyAsyncReqProcessor.shutdownNow();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down proxy async request processor", e);
            }
            proxyAsyncReqProcessor = null;
        }
        if (null != cloudInstanceIdGetterScheduler) {
            try{
                // This pool gets shutdown, not shutdownNow, unlike the others.
                cloudInstanceIdGetterScheduler.shutdown();
            } catch (Throwable e) {
                exception = new RuntimeException("Failed to shut down cloud instance id request scheduler", e);
            }
            cloudInstanceIdGetterScheduler = null;
        }

        if (null != proxyShutdownReqProcessor) {
            try{
                proxyShutdownReqProcessor.shutdownNow();
            } catch (Exception e) {
                exception = new RuntimeException("Failed to shut down proxy shutdown request processor", e);
            }
            proxyShutdownReqProcessor = null;
        }

        // Thrown before the listener loop, so no listener receives onShutdown when any pool
        // failed.
        if (null != exception) {
            throw exception;
        }

        // Listeners stay registered after this loop, so a later init and shutdown notifies them
        // again.
        for (AgentThreadListener listener : listeners) {
            listener.onShutdown();
        }
    }

    public void addThreadListener(AgentThreadListener listener) 
    {
    	// Reaches pools built from now on, and those already built only if the factory keeps this
    	// list rather than a copy.
    	listeners.add(listener);
    }
    
    private IAgentScheduledThreadPoolExecutor createScheduler(final int poolSize, String name, ILogger logger)
    {
    	// Builds an unbounded-task pool; the bounded overload below adds a task limit, policy and
    	// custom action.
    	IAgentScheduledThreadPoolExecutor returnObject = schedulerThreadPoolExecutorFactory.createExecutor(poolSize, name, listeners, logger);
        // Each pool is given this manager as the provider of its runnable measurer.
        returnObject.setAgentSchedulerMeasurerProvider(this);
        return returnObject;
    }

    private IAgentScheduledThreadPoolExecutor createScheduler(final int poolSize, int maxTasksAllowed, BoundsPolicy policy, ICustomAction customAction, String name, ILogger logger)
    {
    	IAgentScheduledThreadPoolExecutor returnObject = schedulerThreadPoolExecutorFactory.createExecutor(poolSize, maxTasksAllowed, policy, customAction, name, listeners, logger);
        returnObject.setAgentSchedulerMeasurerProvider(this);
        return returnObject;
    }

    public IAgentScheduledExecutorService getTransientEventChannelScheduler()
    {
        // Throws before init and after shutdownNow, since both leave this field null.
        if (null == transientEventChannelScheduler) throw new IllegalStateException("Transient Event Channel Scheduler not initialized");
        return transientEventChannelScheduler;
    }

    public boolean isAgentGlobalSchedulerInitialized() {
        // Tests only the global pool; the proxy pools and the BCI pool are set separately.
        return globalScheduler != null;
    }
    
    public IAgentScheduledThreadPoolExecutor getAgentGlobalScheduler()
    {
        if (globalScheduler == null) throw new IllegalStateException("Agent Scheduler not initialized");
        return globalScheduler;
    }

    public IAgentScheduledExecutorService getBtRegistration()
    {
        if (btRegistration == null) throw new IllegalStateException("BT Registration not initialized");
        return btRegistration;
    }

    public IAgentScheduledExecutorService getAgentOutlierEvaluator()
    {
        if (outlierEvaluator == null) throw new IllegalStateException("Outlier Evaluator not initialized");
        return outlierEvaluator;
    }

    public IAgentScheduledThreadPoolExecutor getSampler()
    {
        if (sampler == null) throw new IllegalStateException("Sampler not initialized");
        return sampler;
    }

    public IAgentScheduledThreadPoolExecutor getCoalescableScheduler()
    {
        if (coalescableScheduler == null) throw new IllegalStateException("Sampler not initialized");
        return coalescableScheduler;
    }

    public IAgentScheduledThreadPoolExecutor getBCITransformProcessor()
    {
        // Unset until initBCITransformProcessor runs, and unset again after
        // terminateBCITransformProcessor.
        if (bciTransformProcessor == null) throw new IllegalStateException("BCITransformProcessor not initialized");
        return bciTransformProcessor;
    }

    public IAgentScheduledThreadPoolExecutor getSampleProcessor()
    {
        if (sampleProcessor== null) throw new IllegalStateException("Sample Processor not initialized");
        return sampleProcessor;
    }

    public IAgentScheduledExecutorService getAgentHotspotScheduler()
    {
        if (hotspotProcessor == null) throw new IllegalStateException("Hotspot processor not initialized");
        return hotspotProcessor;
    }

    public IAgentScheduledExecutorService getAgentMetricAggregator()
    {
        // Because the field shares the reporter's pool, it is set and cleared at the same points
        // as getAgentMetricReporter.
        if (metricAggregator == null) throw new IllegalStateException("Metric Aggregator not initialized");
        return metricAggregator;
    }

    public IAgentScheduledExecutorService getAgentMetricReporter()
    {
        if (metricReporter == null) throw new IllegalStateException("Metric Reporter not initialized");
        return metricReporter;
    }

    public IAgentScheduledExecutorService getTopBackendsProcessor()
    {
        if (topBackendsProcessor == null) throw new IllegalStateException("Top Backends Processor not initialized");
        return topBackendsProcessor;
    }
    
    public IAgentScheduledExecutorService getProxyAsyncMsgProcessor(){
        if (proxyAsyncMsgProcessor == null) throw new IllegalStateException("Proxy Async Msg Processor not initialized");
        return proxyAsyncMsgProcessor;
    }

    public IAgentScheduledExecutorService getProxyAsyncReqProcessor(){
        if (proxyAsyncReqProcessor == null) throw new IllegalStateException("Proxy Async Req Processor not initialized");
        return proxyAsyncReqProcessor;
    }
    
    public IAgentScheduledExecutorService getProxyShutdownReqProcessor(){
        if (proxyShutdownReqProcessor == null) throw new IllegalStateException("Proxy Shutdown Req Processor not initialized");
        return proxyShutdownReqProcessor;
    }
    
    public IAgentScheduledExecutorService getProxyControlReqProcessor(){
        if (proxyControlReqProcessor == null) throw new IllegalStateException("Proxy Control Req Processor not initialized");
        return proxyControlReqProcessor;
    }
    
    public void setAgentRunnableMeasurer(final IAgentRunnableMeasurer runnableMeasurer) {
        // Written without locking; the volatile field makes the new value visible to readers on
        // other threads.
        this.runnableMeasurer = runnableMeasurer;
    }

    public IAgentRunnableMeasurer getAgentRunnableMeasurer() {
        return runnableMeasurer;
    }

    public IAgentScheduledThreadPoolExecutor getCloudInstanceIdGetterScheduler() {
        // Unlike the other getters there is no null check, so this returns null before init and
        // after shutdownNow.
        return cloudInstanceIdGetterScheduler;
    }
}
