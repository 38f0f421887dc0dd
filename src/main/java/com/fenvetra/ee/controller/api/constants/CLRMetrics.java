package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;

/**
 * Common names for CLR transaction metrics, that should be used in constructing the metric path.
 *
 */
 @TypeScriptConstantClass
public class CLRMetrics {

    /**
     * Transaction metric path constant for all CLR metrics
     */
    public static final String CLR = "CLR";

    /**
     * Transaction metric path segment for MEMORY_CURRENT
     */
    public static final String MEMORY_CURRENT = "CLR|Memory:Heap|Current Usage (bytes)";

    /**
     * Transaction metric path segment for MEMORY_COMMITED
     */
    public static final String MEMORY_COMMITED = "CLR|Memory:Heap|Committed (bytes)";

    /**
     * Transaction metric path segment for MEMORY_GEN_0_HEAP_SIZE
     */
    public static final String MEMORY_GEN_0_HEAP_SIZE = "CLR|Memory:Heap|Gen 0 Usage (bytes)";

    /**
     * Transaction metric path segment for MEMORY_GEN_1_HEAP_SIZE
     */
    public static final String MEMORY_GEN_1_HEAP_SIZE = "CLR|Memory:Heap|Gen 1 Usage (bytes)";


    /**
     * Transaction metric path segment for MEMORY_GEN_2_HEAP_SIZE
     */
    public static final String MEMORY_GEN_2_HEAP_SIZE = "CLR|Memory:Heap|Gen 2 Usage (bytes)";


    /**
     * Transaction metric path segment for MEMORY_LARGE_OBJECT_CURRENT
     */
    public static final String MEMORY_LARGE_OBJECT_CURRENT = "CLR|Memory:Large Object Heap|Current Usage (bytes)";

    /**
     * Transaction metric path segment for GC_NUM_INDUCED
     */
    public static final String GC_NUM_INDUCED = "CLR|Garbage Collection|Number of Induced GCs";

    /**
     * Transaction metric path segment for GC_TIME_SPENT
     */
    public static final String GC_TIME_SPENT = "CLR|Garbage Collection|GC Time Spent (%)";

    /**
     * Transaction metric path segment for LOCKS_AND_THREADS_SINK_BLOCKS_IN_USE
     */
    public static final String LOCKS_AND_THREADS_SINK_BLOCKS_IN_USE = "CLR|Locks and Threads|Sink Blocks In Use";

    /**
     * Transaction metric path segment for LOCKS_AND_THREADS_CURRENT_PHYSICAL_THREADS
     */
    public static final String LOCKS_AND_THREADS_CURRENT_PHYSICAL_THREADS = "CLR|Locks and Threads|Current Physical Threads";

    /**
     * Transaction metric path segment for LOCKS_AND_THREADS_CURRENT_LOGICAL_THREADS
     */
    public static final String LOCKS_AND_THREADS_CURRENT_LOGICAL_THREADS = "CLR|Locks and Threads|Current Logical Threads";

    /**
     * Transaction metric path segment for LOCKS_AND_THREADS_CONTENTION_RATE_PER_SEC
     */
    public static final String LOCKS_AND_THREADS_CONTENTION_RATE_PER_SEC = "CLR|Locks and Threads|Contention Rate Per Sec";

    /**
     * Transaction metric path segment for PROCESS_CPU_TIME
     */
    public static final String PROCESS_CPU_TIME = "CLR|Process CPU Burnt (%)";

    /**
     * Transaction metric path segment for CLASSES_CURRENT_LOADED
     */
    public static final String CLASSES_CURRENT_LOADED = "CLR|Classes|Current Loaded Class Count";

    /**
     * Transaction metric path segment for CLASSES_TOTAL_LOADED
     */
    public static final String CLASSES_TOTAL_LOADED = "CLR|Classes|Total Classes Loaded";
}
