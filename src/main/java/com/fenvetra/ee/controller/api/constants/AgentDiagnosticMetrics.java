/*
 * Defines string constants naming agent diagnostic metrics, each a pipe-separated path built from
 * AGENT_PREFIX, a category segment and a metric name; for example AGENT_PREFIX + "|Metric
 * Upload|Invalid Metrics" gives "Agent|Metric Upload|Invalid Metrics". The class has no methods or
 * state, and callers read the fields directly. Because each value joins string literals with a
 * constant, each is a compile-time constant that the Java compiler copies into calling classes, so
 * a changed value reaches those classes only once they are recompiled.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Diagnostic Metrics for AppAgents.
 */
@UiCodeGen
@TypeScriptConstantClass
public class AgentDiagnosticMetrics {
	/**
	 * Root segment of every path below; changing it renames all metrics in this class at once.
	 */
	public static final String AGENT_PREFIX = "Agent";
    public static final String MACHINE_AGENT_AVAIL_METRIC = AGENT_PREFIX + "|Machine|Availability";
    public static final String APP_AGENT_AVAIL_METRIC = AGENT_PREFIX + "|App|Availability";

	public static final String BT_REGISTRATION_SUCCESSFUL = AGENT_PREFIX + "|Business Transactions|Registration Successful";
	public static final String BT_REGISTRATION_FAILED = AGENT_PREFIX + "|Business Transactions|Registration Failed";
	/**
	 * Deprecation only causes compiler warnings at use sites; the string is unchanged and still
	 * resolves as before.
	 */
	@Deprecated
	public static final String BT_UNMONITORED_CALLS_PER_MIN = AGENT_PREFIX + "|Business Transactions|Unmonitored Calls per Minute";

	public static final String DISCOVERED_BACKENDS_REGISTRATION_SUCCESSFUL = AGENT_PREFIX + "|Discovered Backends|Registration Successful";
	public static final String DISCOVERED_BACKENDS_REGISTRATION_FAILED = AGENT_PREFIX + "|Discovered Backends|Registration Failed";
	/**
	 * Despite the EXIT prefix in its name, this path sits under the Discovered Backends segment,
	 * beside the two registration counters above.
	 */
	public static final String EXIT_UNMONITORED_CALLS_PER_MIN = AGENT_PREFIX + "|Discovered Backends|Unmonitored Calls per Minute";

	/**
	 * The five upload groups follow a similar pattern of time skew, invalid, uploaded and
	 * exceeding-limit counters, but their wording differs from group to group, so each string must
	 * be copied exactly rather than derived from another.
	 */
	public static final String METRICS_REQUEST_TIME_SKEW_ERRORS = AGENT_PREFIX + "|Metric Upload|Requests Time skew Errors";
	public static final String METRICS_INVALID_METRICS = AGENT_PREFIX + "|Metric Upload|Invalid Metrics";
	public static final String METRICS_METRICS_UPLOADED = AGENT_PREFIX + "|Metric Upload|Metrics uploaded";
	public static final String METRICS_REQUESTS_EXCEEDING_LIMIT = AGENT_PREFIX + "|Metric Upload|Requests Exceeding Limit";
	public static final String METRICS_REQUESTS_LICENSE_ERRORS = AGENT_PREFIX + "|Metric Upload|Requests License Errors";

	public static final String SNAPSHOT_TIME_SKEW_ERRORS = AGENT_PREFIX + "|Snapshot Upload|Time skew Errors";
	public static final String SNAPSHOT_INVALID_SNAPSHOTS = AGENT_PREFIX + "|Snapshot Upload|Invalid Snapshots";
	public static final String SNAPSHOT_SNAPSHOTS_UPLOADED = AGENT_PREFIX + "|Snapshot Upload|Snapshots uploaded";
	public static final String SNAPSHOT_SNAPSHOTS_EXCEEDING_LIMIT = AGENT_PREFIX + "|Snapshot Upload|Snapshots Exceeding Limit";
	public static final String SNAPSHOT_CALL_CHAIN_EXCEEDING_LIMIT = AGENT_PREFIX + "|Snapshot Upload|Snapshot CallChain Limit";

	public static final String PROCESS_SNAPSHOT_TIME_SKEW_ERRORS = AGENT_PREFIX + "|Process Snapshot Upload|Time skew Errors";
	public static final String PROCESS_SNAPSHOT_INVALID_SNAPSHOTS = AGENT_PREFIX + "|Process Snapshot Upload|Invalid Snapshots";
	public static final String PROCESS_SNAPSHOT_SNAPSHOTS_UPLOADED = AGENT_PREFIX + "|Process Snapshot Upload|Snapshots uploaded";
	public static final String PROCESS_SNAPSHOT_SNAPSHOTS_EXCEEDING_LIMIT = AGENT_PREFIX + "|Process Snapshot Upload|Snapshots Exceeding Limit";

	public static final String TSS_TOPSUMMARYSTATS_TIME_SKEW_ERRORS = AGENT_PREFIX + "|TopSummaryStats Upload|TopSummaryStats Time skew Errors";
	public static final String TSS_INVALID_TOPSUMMARYSTATS = AGENT_PREFIX + "|TopSummaryStats Upload|Invalid TopSummaryStats";
	public static final String TSS_TOPSUMMARYSTATS_UPLOADED = AGENT_PREFIX + "|TopSummaryStats Upload|TopSummaryStats uploaded";
	public static final String TSS_TOPSUMMARYSTATS_EXCEEDING_LIMIT = AGENT_PREFIX + "|TopSummaryStats Upload|TopSummaryStats Exceeding Limit";

    /**
     * The Event Upload group has three counters and no invalid-item counter, unlike the upload
     * groups above.
     */
    public static final String EVENT_TIME_SKEW_ERRORS = AGENT_PREFIX + "|Event Upload|Time skews Errors";
	public static final String EVENT_EVENTS_UPLOADED = AGENT_PREFIX + "|Event Upload|Events uploaded";
	public static final String EVENT_EVENTS_EXCEEDING_LIMIT = AGENT_PREFIX + "|Event Upload|Events Exceeding Limit";

	/**
	 * Only counter under the ConfigChannel segment, whose name is written without a space.
	 */
	public static final String CONFIG_CHANNEL_NUMBER_OF_APPLICATION_INFRASTRUCTURE_CHANGES_SENT = AGENT_PREFIX + "|ConfigChannel|Number Of Application Infrastructure Changes Sent";
}
