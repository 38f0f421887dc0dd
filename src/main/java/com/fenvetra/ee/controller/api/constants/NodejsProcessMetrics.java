/*
 * Pipe-delimited metric path strings for Node.js tiers, each starting with the literal root held
 * in NODEJS and grouped by CPU, garbage collection, memory, I/O, Socket.io, event loop and HTTP.
 * Several leaf names match those in HardwarePerformanceMetrics, but the root differs, so the full
 * paths of the two sets never collide.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * These metric names represent metrics collected from Node.js Tiers.
 * It does not contain any Java MBean metrics collected from the
 * Java Agent.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class NodejsProcessMetrics {

    // Node.js Root Metric Path
    public static final String NODEJS = "Node.js";

    // Node.js CPU Metrics
    public static final String CPU_PERCENT_BUSY = "Node.js|CPU|%Busy";

    // Node.js GC Metrics
    public static final String GC_FULL = "Node.js|Garbage Collection|Number of Full GCs Per Min";
    public static final String GC_INC = "Node.js|Garbage Collection|Number of Inc GCs Per Min";

    // Node.js Heap Metrics
    public static final String HEAP_SIZE_CHANGE = "Node.js|Memory:Heap|Changed %";
    /**
     * Heap metrics sit under the single segment Memory:Heap, colon included, which differs from
     * the Memory segment used by NODE_RSS, so a prefix match on Node.js|Memory| does not reach
     * them.
     */
    public static final String HEAP_USAGE = "Node.js|Memory:Heap|Current Usage (MB)";
    public static final String HEAP_TOTAL = "Node.js|Memory:Heap|Total Usage (MB)";

    // Node.js RSS Metrics
    public static final String NODE_RSS = "Node.js|Memory|rss";

    // Node.js IO Metrics
    public static final String DISK_IO_READ = "Node.js|Disks|KB read/sec";
    public static final String DISK_IO_WRITE = "Node.js|Disks|KB written/sec";
    /**
     * The READ and WRITE names map to Incoming and Outgoing in these network paths, and to KB read
     * and KB written in the disk paths above.
     */
    public static final String NETWORK_IO_READ = "Node.js|Network|Incoming KB/sec";
    public static final String NETWORK_IO_WRITE = "Node.js|Network|Outgoing KB/sec";

    // NodeJS Socket IO Metrics
    public static final String SOCKETIO_CONNECTIONS = "Node.js|Socket.io|Number of Connections";
    public static final String SOCKETIO_CONNECTIONS_TOTAL = "Node.js|Socket.io|Total Number of Connections";
    public static final String SOCKETIO_MESSAGES_SENT = "Node.js|Socket.io|Number of Messages Sent";
    public static final String SOCKETIO_MESSAGES_RECEIVED = "Node.js|Socket.io|Number of Messages Received";
    public static final String SOCKETIO_SENT_MESSAGES_SIZE = "Node.js|Socket.io|Size of Messages Sent";
    public static final String SOCKETIO_RECEIVED_MESSAGES_SIZE = "Node.js|Socket.io|Size of Messages Received";

    // NodeJS Event Loop Metrics
    public static final String EVENT_LOOP_TICK_COUNT = "Node.js|Event Loop|Tick Count";
    /**
     * Tick length is stored as three separate minimum, maximum and average paths rather than one
     * metric with several values.
     */
    public static final String EVENT_LOOP_TICK_LENGTH_MIN = "Node.js|Event Loop|Minimum Tick Length";
    public static final String EVENT_LOOP_TICK_LENGTH_MAX = "Node.js|Event Loop|Maximum Tick Length";
    public static final String EVENT_LOOP_TICK_LENGTH_AVG = "Node.js|Event Loop|Average Tick Length";
    public static final String EVENT_LOOP_IO_TIME_AVG = "Node.js|Event Loop|Average IO Time";

    // NodeJS HTTP Metrics

    public static final String HTTP_INCOMING_COUNT = "Node.js|HTTP|Incoming Connection Count";
    public static final String HTTP_OUTGOING_COUNT = "Node.js|HTTP|Outgoing Connection Count";

}
