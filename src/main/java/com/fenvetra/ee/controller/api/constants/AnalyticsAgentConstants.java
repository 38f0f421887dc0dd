package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class AnalyticsAgentConstants {
    /**
     * The default name of the analytics agent.
     */
    public static final String ANALYTICS_AGENT_DEFAULT_NAME = "Default Analytics Agent";

    /**
     * The name of the proposed/actual analytics agent the proxy points at.
     */
    public static final String ANALYTICS_AGENT_NAME_PROPERTY_NAME = "analytics-agent-name";
    /**
     * The host name of the proposed/actual analytics agent the proxy points at.
     */
    public static final String ANALYTICS_AGENT_HOST_NAME_PROPERTY_NAME = "analytics-agent-host-name";

    /**
     * The time of proposal or connection creation.
     */
    public static final String ANALYTICS_AGENT_CONNECTION_TS_PROPERTY_NAME = "analytics-agent-connection-timestamp";

    /**
     * Agent config sync interval - milliseconds.  (5 mins)
     */
    public static final long CONFIG_SYNC_INTERVAL_MILLIS = 5 * 60 * 1000;

    /**
     * Agent min config sync interval - milliseconds.  (1 min)
     */
    public static final long CONFIG_SYNC_INTERVAL_MIN_MILLIS = 60 * 1000;

    /**
     * Agent max config sync interval - milliseconds.  (5 mins)
     */
    public static final long CONFIG_SYNC_INTERVAL_MAX_MILLIS = 5 * 60 * 1000;


    /**
     * Agent Health error threshold.
     */
    public static final double DEFAULT_AGENT_HEALTH_ERROR_THRESHOLD = 0.5 / 100;

    /**
     * Analytics agent application tag name
     */
    public static final String  ANALYTICS_AGENT_TAG_PREFIX = "analytics-agent-tag-";

    public static final String ANALYTICS_AGENT_BIZ_TXNS_HEALTHY = "analytics-agent-biz-txns-healthy";

    public static final String ANALYTICS_AGENT_LOGS_HEALTHY = "analytics-agent-logs-healthy";
}
