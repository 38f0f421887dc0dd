/*
 * Holds the literal metric names for end-user-experience data: page timing stages, percentile
 * variants, per-pageview counts, error counts, and session and synthetic-test figures. The values
 * are exact name strings, so any change in spelling, spacing or the unit in parentheses produces a
 * different name. Apart from EUM_METRICS_PREFIX they are bare leaf names with no "|" path, and no
 * code here joins them to that prefix.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;

@TypeScriptConstantClass
public class EumMetrics {

    /**
     * Root segment for these leaf names. Unlike the paths in JVMMetrics, the constants below do
     * not embed it, and nothing in this class prepends it.
     */
    public static final String EUM_METRICS_PREFIX = "End User Experience";

    public static final String APP_SERVER_CALLS_PER_MIN = "Application Server Calls per Minute";
    public static final String APP_SERVER_TIME = "Application Server Time (ms)";
    public static final String BROWSER_QUEUE_TIME = "Browser Queue Time (ms)";
    public static final String DOM_BUILDING_TIME = "DOM Building Time (ms)";
    public static final String DOM_READY_TIME = "DOM Ready Time (ms)";
    /**
     * Percentile variants insert "Nth percentile" before the unit instead of appending to the base
     * name. DOM_READY_TIME is "DOM Ready Time (ms)" while its 90th variant is "DOM Ready Time 90th
     * percentile (ms)", so a variant cannot be built by adding a suffix to the base constant.
     */
    public static final String DOM_READY_TIME_50 = "DOM Ready Time 50th percentile (ms)";
    public static final String DOM_READY_TIME_90 = "DOM Ready Time 90th percentile (ms)";
    public static final String DOM_READY_TIME_95 = "DOM Ready Time 95th percentile (ms)";
    public static final String DOM_READY_TIME_99 = "DOM Ready Time 99th percentile (ms)";
    public static final String DOMAIN_LOOKUP_TIME = "Domain Lookup Time (ms)";
    public static final String END_USER_RESPONSE_TIME = "End User Response Time (ms)";
    public static final String END_USER_RESPONSE_TIME_50 = "End User Response Time 50th percentile (ms)";
    public static final String END_USER_RESPONSE_TIME_90 = "End User Response Time 90th percentile (ms)";
    public static final String END_USER_RESPONSE_TIME_95 = "End User Response Time 95th percentile (ms)";
    public static final String END_USER_RESPONSE_TIME_99 = "End User Response Time 99th percentile (ms)";

    public static final String FIRST_BYTE_TIME = "First Byte Time (ms)";
    public static final String FIRST_BYTE_TIME_50 = "First Byte Time 50th percentile (ms)";
    public static final String FIRST_BYTE_TIME_90 = "First Byte Time 90th percentile (ms)";
    public static final String FIRST_BYTE_TIME_95 = "First Byte Time 95th percentile (ms)";
    public static final String FIRST_BYTE_TIME_99 = "First Byte Time 99th percentile (ms)";

    public static final String FRONT_END_TIME = "Front End Time (ms)";
    public static final String HTML_DOWNLOAD_AND_DOM_BUILDING_TIME = "HTML Download and DOM Building Time (ms)";
    public static final String HTML_DOWNLOAD_TIME = "HTML Download Time (ms)";
    public static final String IMAGES_LOADED_PER_PAGEVIEW = "Images Loaded per Pageview";
    public static final String PAGE_VIEWS_WITH_JAVASCRIPT_ERRORS = "Page views with JavaScript Errors per Minute";
    public static final String REQUESTS_PER_MINUTE = "Requests per Minute";
    public static final String RESOURCE_FETCH_TIME = "Resource Fetch Time (ms)";
    public static final String RESOURCE_LOADING_PARALLELISM_RATIO = "Resource Loading Parallelism Ratio";
    public static final String RESOURCES_LOADED_PER_PAGEVIEW = "Resources Loaded per Pageview";
    public static final String RESPONSE_AVAILABLE_TIME = "Response Available Time (ms)";
    public static final String SCRIPTS_LOADED_PER_PAGEVIEW = "Scripts Loaded per Pageview";
    public static final String SERVER_CONNECTION_TIME = "Server Connection Time (ms)";
    public static final String SSL_HANDSHAKE_TIME = "SSL Handshake Time (ms)";
    /**
     * Equals SYNTHETIC_PREFIX + "Requests" character for character; keep the two consistent if
     * either changes.
     */
    public static final String SYNTHETIC_REQUESTS = "Synthetic Requests";
    public static final String TCP_CONNECT_TIME = "TCP Connect Time (ms)";
    /**
     * Unlike the other times, this one carries no unit suffix in parentheses.
     */
    public static final String TOTAL_RESOURCE_REDIRECT_TIME = "Total Resource Redirect Time";
    /**
     * Ends with a space, so prepending it gives a single-spaced name, e.g. SYNTHETIC_PREFIX +
     * SPEED_INDEX is "Synthetic Speed Index (ms)".
     */
    public static final String SYNTHETIC_PREFIX = "Synthetic ";
    public static final String START_RENDER = "Start Render Time (ms)";
    public static final String VISUALLY_COMPLETE_TIME = "Visually Complete Time (ms)";
    public static final String SPEED_INDEX= "Speed Index (ms)";
    public static final String DOM_ELEMENTS_PER_PAGEVIEW = "DOM elements per Pageview";
    public static final String NUMBER_OF_RESOURCES_BEFORE_ONLOAD = "Number of Resources Before Onload";
    public static final String NUMBER_RESOURCES_BEFORE_FULLY_LOADED = "Number of Resources Before Fully Loaded";
    public static final String DATA_DOWNLOADED_BEFORE_ONLOAD = "Data Downloaded Before Onload (bytes)";
    public static final String DATA_DOWNLOADED_BEFORE_FULLY_LOADED = "Data Downloaded Before Fully Loaded (bytes)";
    public static final String FULLY_LOADED_TIME = "Fully Loaded Time (ms)";
    /**
     * Named after HTTP status classes (5xx server, 4xx client). Unlike
     * PAGE_VIEWS_WITH_JAVASCRIPT_ERRORS, they carry no per-minute qualifier.
     */
    public static final String PAGE_SERVER_ERRORS = "5xx - Server Error";
    public static final String PAGE_CLIENT_ERROR= "4xx - Client Error";
    public static final String JOB_EXECUTIONS = "Job Executions";
    public static final String SESSION_DURATION = "Session Duration (ms)";
    public static final String SESSION_VISUAL_TIME = "Session Visual Time (ms)";
    /**
     * Units differ here: billable time is in seconds, not milliseconds, and availability is in
     * parts per million rather than percent.
     */
    public static final String BILLABLE_TIME = "Billable Time (sec)";
    public static final String AVAILABILITY = "Availability (ppm)";
    public static final String SYNTH_PAGES_PER_SESSION = "Pages per Session";
}
