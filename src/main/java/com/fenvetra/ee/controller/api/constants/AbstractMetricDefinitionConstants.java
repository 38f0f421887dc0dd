/*
 * Holds metric display names as string constants, grouped by the APP_, BT_ and NODE_RS_ prefixes,
 * plus a monitor name and a category label. The groups reuse identical text, so looking a name up
 * by its string value cannot tell which group it came from; only the constant used in code carries
 * that.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;

@TypeScriptConstantClass
public class AbstractMetricDefinitionConstants {

    /**
     * APP_AVERAGE_RESPONSE_TIME, BT_AVERAGE_RESPONSE_TIME and NODE_RS_AVERAGE_RESPONSE_TIME all
     * equal "Average Response Time (ms)", so changing the text of one without the others makes the
     * groups disagree.
     */
    public static final String APP_AVERAGE_END_TO_END_LATENCY = "Average End to End Latency (ms)";
    public static final String APP_AVERAGE_RESPONSE_TIME = "Average Response Time (ms)";
    public static final String APP_ERROR_PAGE_REDIRECTS_PER_MIN = "Error Page Redirects per Minute";
    public static final String APP_EXCEPTIONS_PER_MIN = "Exceptions per Minute";
    public static final String APP_HTTP_ERROR_CODES_PER_MIN = "HTTP Error Codes per Minute";

    /**
     * Count-style names follow the "Number of ..." pattern except the stall constants, whose text
     * is "Stall Count" in all three groups.
     */
    public static final String APP_CALLS_PER_MIN = "Calls per Minute";
    public static final String APP_END_TO_END_MESSAGES_PER_MIN = "End to End Messages per Minute";
    public static final String APP_ERRORS_PER_MIN = "Errors per Minute";
    public static final String APP_NUM_ERRORS = "Number of Errors";
    public static final String APP_INFRASTRUCTURE_ERRORS_PER_MIN = "Infrastructure Errors per Minute";
    public static final String APP_NORMAL_AVERAGE_RESOPNSE_TIME = "Normal Average Response Time (ms)";
    public static final String APP_NUM_SLOW_CALLS = "Number of Slow Calls";
    public static final String APP_NUM_SLOW_END_TO_END_MESSAGES = "Number of Slow End to End Messages";
    public static final String APP_NUM_VERY_SLOW_CALLS = "Number of Very Slow Calls";
    public static final String APP_NUM_STALLS = "Stall Count";

    /**
     * BT_ adds an average CPU entry that neither of the other groups defines.
     */
    public static final String BT_AVERAGE_CPU_USED = "Average CPU Used (ms)";
    public static final String BT_AVERAGE_RESPONSE_TIME = "Average Response Time (ms)";
    public static final String BT_CALLS_PER_MIN = "Calls per Minute";
    public static final String BT_ERRORS_PER_MIN = "Errors per Minute";
    public static final String BT_NORMAL_AVERAGE_RESPONSE_TIME = "Normal Average Response Time (ms)";
    public static final String BT_NUM_SLOW_CALLS = "Number of Slow Calls";
    public static final String BT_NUM_VERY_SLOW_CALLS = "Number of Very Slow Calls";
    public static final String BT_NUM_STALLS = "Stall Count";

    /**
     * NODE_RS_ shares the infrastructure-errors entry with APP_ but has no
     * normal-average-response-time entry, which APP_ and BT_ both define.
     */
    public static final String NODE_RS_AVERAGE_RESPONSE_TIME = "Average Response Time (ms)";
    public static final String NODE_RS_CALLS_PER_MIN = "Calls per Minute";
    public static final String NODE_RS_ERRORS_PER_MIN = "Errors per Minute";
    public static final String NODE_RS_INFRASTRUCTURE_ERRORS_PER_MIN = "Infrastructure Errors per Minute";
    public static final String NODE_RS_NUM_SLOW_CALLS = "Number of Slow Calls";
    public static final String NODE_RS_NUM_VERY_SLOW_CALLS = "Number of Very Slow Calls";
    public static final String NODE_RS_NUM_STALLS = "Stall Count";

    /**
     * These two are standalone labels rather than entries repeated per group.
     */
    public static final String MONITOR_NAME = "BTM";
    public static final String APPLICATION_SUMMARY_CATEGORY = "Application Summary";

}
