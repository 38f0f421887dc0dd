/*
 * Holds full metric paths for JVM statistics, covering threads, classes, CPU, heap and non-heap
 * memory, and garbage collection. Each is a "|"-separated path that starts with the JVM segment.
 * Unlike the hardware templates, these contain no placeholder and are complete as written.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;

@TypeScriptConstantClass
public class JVMMetrics {

    /**
     * The shared root segment; every other constant here begins with this value followed by "|".
     */
    public static final String JVM = "JVM";

    public static final String THREADS_CURRENT_NUM = "JVM|Threads|Current No. of Threads";
    public static final String CLASSES_CURRENT_LOADED = "JVM|Classes|Current Loaded Class Count";
    public static final String CLASSES_TOTAL_LOADED = "JVM|Classes|Total Classes Loaded";
    public static final String PROCESS_CPU_TIME = "JVM|Process CPU Burnt (ms/min)";
    public static final String PROCESS_CPU_USAGE = "JVM|Process CPU Usage %";
    /**
     * The memory segments "Memory:Heap" and "Memory:Non-Heap" use a colon inside a single path
     * segment, not a further "|" level.
     */
    public static final String MEMORY_HEAP_CURRENT = "JVM|Memory:Heap|Current Usage (MB)";
    public static final String MEMORY_HEAP_COMMITTED = "JVM|Memory:Heap|Committed (MB)";
    public static final String MEMORY_HEAP_MAX = "JVM|Memory:Heap|Max Available (MB)";
    public static final String MEMORY_HEAP_PERCENTAGE_USAGE = "JVM|Memory:Heap|Used %";
    public static final String MEMORY_NONHEAP_CURRENT = "JVM|Memory:Non-Heap|Current Usage (MB)";
    public static final String MEMORY_NONHEAP_COMMITTED = "JVM|Memory:Non-Heap|Committed (MB)";
    public static final String MEMORY_NONHEAP_MAX = "JVM|Memory:Non-Heap|Max Available (MB)";
    public static final String MEMORY_NONHEAP_PERCENTAGE_USAGE = "JVM|Memory:Non-Heap|Used %";
    /**
     * Garbage collection counts are per minute, and time values are milliseconds spent per minute.
     */
    public static final String GC_TIME_PER_MIN = "JVM|Garbage Collection|GC Time Spent Per Min (ms)";
    public static final String GC_MINOR_PER_MIN = "JVM|Garbage Collection|Number of Minor Collections Per Min";
    public static final String GC_MINOR_TIME_SPENT_PER_MIN = "JVM|Garbage Collection|Minor Collection Time Spent Per Min (ms)";

    public static final String GC_MAJOR_PER_MIN = "JVM|Garbage Collection|Number of Major Collections Per Min";
    public static final String GC_MAJOR_TIME_SPENT_PER_MIN = "JVM|Garbage Collection|Major Collection Time Spent Per Min (ms)";
}
