/*
 * Holds metric-path templates for the hardware resources of one named disk, volume, network
 * interface or process, with "{0}" marking where that name goes. A format method fills the name
 * in. Each template is a "|"-separated path whose third segment is the placeholder. format does
 * only literal text substitution, so the result is exactly the template with the name spliced in.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;

/**
 * Provide templates of performance metric names that may be specific to application
 */
@TypeScriptConstantClass
public class HardwarePerformanceMetricsTemplates {
	
	/**
	 * Example: format(DISKS_READS_PER_SEC_TEMPLATE, "sda") returns "Hardware
	 * Resources|Disks|sda|Reads/sec".
	 */
	public static final String DISKS_READS_PER_SEC_TEMPLATE = "Hardware Resources|Disks|{0}|Reads/sec";
	public static final String DISKS_WRITES_PER_SEC_TEMPLATE = "Hardware Resources|Disks|{0}|Writes/sec";
	
	public static final String DISKS_KB_READ_PER_SEC_TEMPLATE = "Hardware Resources|Disks|{0}|KB read/sec";
	public static final String DISKS_KB_WRITTEN_PER_SEC_TEMPLATE = "Hardware Resources|Disks|{0}|KB written/sec";
	
	public static final String DISKS_AVG_IO_UTILIZATION_TEMPLATE = "Hardware Resources|Disks|{0}|Avg IO Utilization (%)";
	public static final String DISKS_AVG_SERVICE_TIME_TEMPLATE = "Hardware Resources|Disks|{0}|Avg Service Time (ms)";
	public static final String DISKS_AVG_QUEUE_TIME_TEMPLATE = "Hardware Resources|Disks|{0}|Avg Queue Time (ms)";
	public static final String DISKS_AVG_PER_CPU_TIME_TEMPLATE = "Hardware Resources|Disks|{0}|% CPU Time";
	public static final String DISKS_AVG_READ_TIME_TEMPLATE = "Hardware Resources|Disks|{0}|Avg read time (ms)";
	public static final String DISKS_AVG_WRITE_TIME_TEMPLATE = "Hardware Resources|Disks|{0}|Avg write time (ms)";
	
	/**
	 * Despite the KB in the constant names, these two paths carry no unit, unlike the Volumes
	 * paths below, which end in (MB) or (%).
	 */
	public static final String DISKS_SPACE_USED_KB_TEMPLATE = "Hardware Resources|Disks|{0}|Space Used";
	public static final String DISKS_SPACE_AVAILABLE_KB_TEMPLATE = "Hardware Resources|Disks|{0}|Space Available";


    public static final String PARTITIONS_TOTAL_MB_TEMPLATE = "Hardware Resources|Volumes|{0}|Total (MB)";
    public static final String PARTITIONS_USED_MB_TEMPLATE = "Hardware Resources|Volumes|{0}|Used (MB)";
    public static final String PARTITIONS_FREE_MB_TEMPLATE = "Hardware Resources|Volumes|{0}|Free (MB)";
    public static final String PARTITIONS_USED_PCT_TEMPLATE = "Hardware Resources|Volumes|{0}|Used (%)";
	
	public static final String NETWORK_INCOMING_PACKETS_TEMPLATE = "Hardware Resources|Network|{0}|Incoming packets";
	public static final String NETWORK_OUTGOING_PACKETS_TEMPLATE = "Hardware Resources|Network|{0}|Outgoing packets";
	
	public static final String NETWORK_INCOMING_PACKET_ERRORS_PER_MIN_TEMPLATE = "Hardware Resources|Network|{0}|Incoming Errors/min";
	public static final String NETWORK_OUTGOING_PACKET_ERRORS_PER_MIN_TEMPLATE = "Hardware Resources|Network|{0}|Outgoing Errors/min";
	
	public static final String NETWORK_INCOMING_PACKETS_PER_SEC_TEMPLATE = "Hardware Resources|Network|{0}|Incoming packets/sec";
	public static final String NETWORK_OUTGOING_PACKETS_PER_SEC_TEMPLATE = "Hardware Resources|Network|{0}|Outgoing packets/sec";
	
	public static final String NETWORK_INCOMING_KB_TEMPLATE = "Hardware Resources|Network|{0}|Incoming KB";
	public static final String NETWORK_OUTGOING_KB_TEMPLATE = "Hardware Resources|Network|{0}|Outgoing KB";
	
	public static final String NETWORK_INCOMING_KB_PER_SEC_TEMPLATE = "Hardware Resources|Network|{0}|Incoming KB/sec";
	public static final String NETWORK_OUTGOING_KB_PER_SEC_TEMPLATE = "Hardware Resources|Network|{0}|Outgoing KB/sec";
	
	public static final String NETWORK_UTILIZATION_PCT_TEMPLATE = "Hardware Resources|Network|{0}|Avg Utilization (%)";


    /**
     * The process entries below drop the _TEMPLATE suffix but still contain "{0}", so they must
     * still go through format.
     */
    public static final String PROCESS_THREADS_TOTAL = "Hardware Resources|Process|{0}|Threads|Count";


    public static final String PROCESS_FAULTS_MAJOR_RATE = "Hardware Resources|Process|{0}|Faults|Major Faults/sec";
    public static final String PROCESS_FAULTS_MINOR_RATE = "Hardware Resources|Process|{0}|Faults|Minor Faults/sec";

    /**
     * Count sits directly under the process name, while Threads|Count is one level deeper; the two
     * are distinct paths.
     */
    public static final String PROCESS_COUNT_TOTAL = "Hardware Resources|Process|{0}|Count";

    public static final String PROCESS_MEMORY_USED_KB = "Hardware Resources|Process|{0}|Memory|Used (KB)";
    public static final String PROCESS_MEMORY_USED_PERCENT = "Hardware Resources|Process|{0}|Memory|Used (%)";
    public static final String PROCESS_MEMORY_VIRTUAL_KB = "Hardware Resources|Process|{0}|Memory|Virtual (KB)";

    public static final String PROCESS_CPU_USED_PERCENT = "Hardware Resources|Process|{0}|CPU|Used (%)";

	/**
	 * Uses String.replace, which substitutes the literal text "{0}" at every occurrence without
	 * MessageFormat's quote or number handling, so names with apostrophes or braces pass through
	 * unchanged. The name is not escaped: "a|b" would add an extra path segment. A null template
	 * or null name makes replace throw NullPointerException, and a template without "{0}" is
	 * returned unchanged.
	 */
	public static String format(String template, String name) {
		return template.replace("{0}", name);
	}
}
