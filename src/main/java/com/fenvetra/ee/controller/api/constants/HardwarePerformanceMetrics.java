/*
 * Pipe-delimited metric path strings for host hardware, grouped by resource. Every path starts
 * with the literal text held in HARDWARE_RESOURCES, then a resource segment (CPU, Memory, Network,
 * Disks or System), then the metric's own leaf name. The prefix is typed out in each constant
 * rather than built from HARDWARE_RESOURCES, so renaming the root means editing every string.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Hardware Metrics common to Unix, Windows or Linux.<br>
 * <b>Warning</b> The metrics shipped by default cannot be changed, this set is to be treated as a fixed one.
 */
@UiCodeGen
@TypeScriptConstantClass
public class HardwarePerformanceMetrics {

    /**
     * Root segment shared by every path below; on its own it names the whole hardware subtree and
     * has no trailing pipe.
     */
    public static final String HARDWARE_RESOURCES = "Hardware Resources";

    public static final String CPU_PERCENT_IDLE = "Hardware Resources|CPU|%Idle";
    public static final String CPU_PERCENT_BUSY = "Hardware Resources|CPU|%Busy";
    public static final String CPU_PERCENT_STOLEN = "Hardware Resources|CPU|%Stolen";
	/**
	 * These leaves are User, System and IOWait with no percent sign, unlike %Idle, %Busy and
	 * %Stolen above, so the PERCENT in the constant name does not appear in the path text.
	 */
	public static final String CPU_PERCENT_USER = "Hardware Resources|CPU|User";
	public static final String CPU_PERCENT_SYSTEM = "Hardware Resources|CPU|System";
	public static final String CPU_PERCENT_IOWAIT = "Hardware Resources|CPU|IOWait";

    public static final String MEMORY_TOTAL_MB = "Hardware Resources|Memory|Total (MB)";
    public static final String MEMORY_USED_MB = "Hardware Resources|Memory|Used (MB)";
    public static final String MEMORY_FREE_MB = "Hardware Resources|Memory|Free (MB)";
    /**
     * Percentage leaves end in a space and a percent sign, while the absolute ones above carry
     * their unit in parentheses, as in Used (MB).
     */
    public static final String MEMORY_USED_PERCENT = "Hardware Resources|Memory|Used %";
    public static final String MEMORY_FREE_PERCENT = "Hardware Resources|Memory|Free %";
	public static final String MEMORY_BUFFER_MB = "Hardware Resources|Memory|Buffer (MB)";
	public static final String MEMORY_CACHE_MB = "Hardware Resources|Memory|Cache (MB)";
	public static final String MEMORY_SGA_MB = "Hardware Resources|Memory|SGA (MB)";
	public static final String MEMORY_PGA_MB = "Hardware Resources|Memory|PGA (MB)";
	/**
	 * The AIX prefix appears only in the constant name; the path sits under the same Memory
	 * segment as every other memory metric, with no platform segment.
	 */
	public static final String AIX_MEMORY_COMP_PERCENT = "Hardware Resources|Memory|Comp %";
	public static final String AIX_MEMORY_NONCOMP_PERCENT = "Hardware Resources|Memory|Non-Comp %";
	public static final String AIX_MEMORY_CLIENT_PERCENT = "Hardware Resources|Memory|Client %";

    public static final String NETWORK_INCOMING_PACKETS_PER_SEC = "Hardware Resources|Network|Incoming packets/sec";
    public static final String NETWORK_INCOMING_KB_PER_SEC = "Hardware Resources|Network|Incoming KB/sec";
    public static final String NETWORK_INCOMING_ERRORS = "Hardware Resources|Network|Incoming Errors";
	/**
	 * Errors are kept both as a plain count and as a per-minute value under two separate paths;
	 * the outgoing side follows the same pattern.
	 */
	public static final String NETWORK_INCOMING_ERRORS_PER_MIN = "Hardware Resources|Network|Incoming Errors/min";
    public static final String NETWORK_OUTGOING_PACKETS_PER_SEC = "Hardware Resources|Network|Outgoing packets/sec";
    public static final String NETWORK_OUTGOING_KB_PER_SEC = "Hardware Resources|Network|Outgoing KB/sec";
	/**
	 * Unlike the per-second rates above, these leaves carry no time unit.
	 */
	public static final String NETWORK_INCOMING_KB = "Hardware Resources|Network|Incoming KB";
	public static final String NETWORK_OUTGOING_KB = "Hardware Resources|Network|Outgoing KB";
	public static final String NETWORK_OUTGOING_PACKETS = "Hardware Resources|Network|Outgoing packets";
	public static final String NETWORK_INCOMING_PACKETS = "Hardware Resources|Network|Incoming packets";
	public static final String NETWORK_OUTGOING_ERRORS = "Hardware Resources|Network|Outgoing Errors";
	public static final String NETWORK_OUTGOING_ERRORS_PER_MIN = "Hardware Resources|Network|Outgoing Errors/min";

    public static final String DISKS_READS_PER_SEC = "Hardware Resources|Disks|Reads/sec";
    public static final String DISKS_READS_KB_PER_SEC = "Hardware Resources|Disks|KB read/sec";
    public static final String DISKS_WRITES_PER_SEC = "Hardware Resources|Disks|Writes/sec";
    public static final String DISKS_WRITES_KB_PER_SEC = "Hardware Resources|Disks|KB written/sec";

    /**
     * The leaf is the short segment RQ as it stands, not the spelled-out constant name.
     */
    public static final String SYSTEM_RUN_QUEUE_DEPTH = "Hardware Resources|System|RQ";

}
