/*
 * Turns an agent's feature-support flags into a string-keyed map for sending or lookup.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.rest.controller.request.spi.controller.AgentSupportedFeatures;

import java.util.HashMap;
import java.util.Map;

public class AgentSupportedFeaturesHelper {
    public static Map<String, Boolean> toMap(AgentSupportedFeatures agentSupportedFeatures) {
        // Only supported features get an entry, always with the value true; an unsupported feature
        // is left out rather than stored as false. If nothing is supported, the map is empty. A
        // null argument throws NullPointerException at the first check.
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        if(agentSupportedFeatures.supportsBackendConfigV2()){
            map.put("backend-config-v2", true);
        }
        if(agentSupportedFeatures.supportsServiceMonitoring()){
            map.put("service-monitoring", true);
        }
        if(agentSupportedFeatures.supportsAnalyticsBtTypeConversion()){
            map.put("analytics-bt-type-conversion", true);
        }
        if (agentSupportedFeatures.supportsAgentlessAnalytics()) {
            map.put("agentless-analytics-v1", true);
        }
        if (agentSupportedFeatures.supportsAutoDataCollection()) {
            map.put("auto-data-collection-v1", true);
        }
        if (agentSupportedFeatures.supportsTransactionMatchPointConfigV2()) {
            map.put("transaction-match-point-config-v2", true);
        }
        return map;

    }
}
