/*
 * Holds the fixed name strings for the agent's scheduler pools and threads. Pool names start with
 * "AD Thread Pool-", thread names start with "AD Thread-", and only the cloud instance id name
 * uses neither prefix. Each is a compile-time constant built by plain string concatenation.
 */
package com.fenvetra.ee.agent.configuration.impl;

public class ThreadPoolIdentifier
{

	/**
	 * Prefix for the single-purpose scheduler thread names below, e.g. SNAPSHOT_REPORTER is "AD
	 * Thread-Snapshot Reporter".
	 */
	public static final String THREAD_PREFIX = "AD Thread-";

    /**
     * Prefix for pool names, e.g. GLOBAL_POOL is "AD Thread Pool-Global".
     */
    public static final String POOL_PREFIX = "AD Thread Pool-";

    // Scheduler Thread Pool names...
    public static final String GLOBAL_POOL = POOL_PREFIX + "Global";
    public static final String CSS_POOL = POOL_PREFIX + "CSS";
    public static final String COALESCABLE_SAMPLER = POOL_PREFIX + "Coalescable_CS_Scheduler";
    public static final String CGG_POOL = POOL_PREFIX + "CGG";

    // Scheduler Thread names...
    public static final String SNAPSHOT_REPORTER = THREAD_PREFIX + "Snapshot Reporter";
    public static final String REQUEST_SEGMENT_DATA_REPORTER = THREAD_PREFIX + "Request Segment Data Reporter";
    public static final String BT_REGISTRY = THREAD_PREFIX + "BT Registration";
    public static final String METRIC_REPORTER = THREAD_PREFIX + "Metric Reporter";
    public static final String HOTSPOT_PROCESSOR = THREAD_PREFIX + "Hotspot Processor";
    public static final String METRIC_AGGREGATOR = THREAD_PREFIX + "Metric Aggregator";
    public static final String OUTLIER_EVALUATOR = THREAD_PREFIX + "Outlier Session Evaluator";
    /**
     * The constant is AGENT_WATCH_DOG, but the thread name it yields is "AD Thread-Config Poller".
     */
    public static final String AGENT_WATCH_DOG = THREAD_PREFIX + "Config Poller";
    public static final String TRANSIENT_EVENT_CHANNEL = THREAD_PREFIX + "Transient Event Channel Poller";
    public static final String TOP_BACKENDS_PROCESSOR = THREAD_PREFIX + "Top Backends Processor";
    


    /*
     * Proxy Scheduler Pool names...
     */
    public static final String PROXY_PREFIX = POOL_PREFIX + "Proxy";
    /**
     * PROXY_PREFIX ("AD Thread Pool-Proxy") is also the start of this name and of the
     * ProxyControlReq and ProxyShutdownReq names, so a startsWith check on it matches all of those
     * proxy pools.
     */
    public static final String PROXY_ASYNC_MSG_POOL = POOL_PREFIX + "ProxyAsyncMsg";
    public static final String PROXY_ASYNC_REQ_POOL = POOL_PREFIX + "ProxyAsyncReq";
    
    // BCI transform thread
    public static final String BCI_TRANSFORM_PROCESSOR = THREAD_PREFIX + "BCI Transform Processor";
    
    public static final String PROXY_CONTROL_REQ_POOL = POOL_PREFIX + "ProxyControlReq";
    
    /**
     * Uses neither prefix and ends in a hyphen, so a suffix such as a counter can be appended
     * directly.
     */
    public static final String CLOUD_INSTANCE_ID_GETTER = "AD Cloud Instance Id Getter-";


    public static final String PROXY_SHUTDOWN_REQ_POOL = POOL_PREFIX + "ProxyShutdownReq";

}
