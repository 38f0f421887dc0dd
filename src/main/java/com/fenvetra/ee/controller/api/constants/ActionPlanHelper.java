/*
 * Builds a fixed, ordered list of accepted event types once, when the class is initialised, and
 * hands that same read-only list to every caller. The list holds thirty general event types
 * followed by fourteen synthetic ones, forty-four in all.
 */
package com.fenvetra.ee.controller.api.constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionPlanHelper {

    /**
     * Assigned exactly once, in the static block below, to an unmodifiable view; no other code
     * writes it.
     */
    private static final List<EventType> supportedEventTypes;

    static {
        // Entries go into a local ArrayList first so the final field can receive a read-only
        // wrapper. The order of insertion here is the order callers see when they iterate.
        List<EventType> tmpSupportedEventTypes = new ArrayList<EventType>();
        tmpSupportedEventTypes.add(EventType.POLICY_OPEN_WARNING);
        tmpSupportedEventTypes.add(EventType.POLICY_OPEN_CRITICAL);
        tmpSupportedEventTypes.add(EventType.POLICY_CONTINUES_WARNING);
        tmpSupportedEventTypes.add(EventType.POLICY_CONTINUES_CRITICAL);
        tmpSupportedEventTypes.add(EventType.POLICY_UPGRADED);
        tmpSupportedEventTypes.add(EventType.POLICY_DOWNGRADED);
        tmpSupportedEventTypes.add(EventType.POLICY_CLOSE_WARNING);
        tmpSupportedEventTypes.add(EventType.POLICY_CLOSE_CRITICAL);
        tmpSupportedEventTypes.add(EventType.POLICY_CANCELED_WARNING);
        tmpSupportedEventTypes.add(EventType.POLICY_CANCELED_CRITICAL);
        tmpSupportedEventTypes.add(EventType.SLOW);
        tmpSupportedEventTypes.add(EventType.VERY_SLOW);
        tmpSupportedEventTypes.add(EventType.STALL);
        tmpSupportedEventTypes.add(EventType.APPLICATION_ERROR);
        tmpSupportedEventTypes.add(EventType.ERROR);
        tmpSupportedEventTypes.add(EventType.DEADLOCK);
        tmpSupportedEventTypes.add(EventType.RESOURCE_POOL_LIMIT);
        tmpSupportedEventTypes.add(EventType.APPLICATION_DEPLOYMENT);
        tmpSupportedEventTypes.add(EventType.APP_SERVER_RESTART);
        tmpSupportedEventTypes.add(EventType.APPLICATION_CONFIG_CHANGE);
        tmpSupportedEventTypes.add(EventType.APPLICATION_CRASH);
        tmpSupportedEventTypes.add(EventType.CLR_CRASH);
        tmpSupportedEventTypes.add(EventType.AGENT_CONFIGURATION_ERROR);
        tmpSupportedEventTypes.add(EventType.APPLICATION_DISCOVERED);
        tmpSupportedEventTypes.add(EventType.TIER_DISCOVERED);
        tmpSupportedEventTypes.add(EventType.NODE_DISCOVERED);
        tmpSupportedEventTypes.add(EventType.MACHINE_DISCOVERED);
        tmpSupportedEventTypes.add(EventType.BT_DISCOVERED);
        tmpSupportedEventTypes.add(EventType.SERVICE_ENDPOINT_DISCOVERED);
        tmpSupportedEventTypes.add(EventType.BACKEND_DISCOVERED);

        // These fourteen synthetic constants match, in the same order, the ones EUMEventTypeHelper
        // puts into its synthetic job collection. The two lists are built separately, so adding a
        // type to one leaves the other unchanged. EUM_CLOUD_SYNTHETIC_BROWSER_EVENT and the
        // browser and mobile snapshot and crash types are not in this list.
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_HEALTHY_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_WARNING_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_CONFIRMED_WARNING_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_ONGOING_WARNING_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_ERROR_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_CONFIRMED_ERROR_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_ONGOING_ERROR_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_HEALTHY_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_WARNING_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_CONFIRMED_WARNING_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_ONGOING_WARNING_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_CRITICAL_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_CONFIRMED_CRITICAL_EVENT);
        tmpSupportedEventTypes.add(EventType.EUM_CLOUD_SYNTHETIC_PERF_ONGOING_CRITICAL_EVENT);

        // The wrapper rejects add and remove with UnsupportedOperationException. Because the
        // ArrayList reference never leaves this block, the contents cannot change after
        // initialisation.
        supportedEventTypes = Collections.unmodifiableList(tmpSupportedEventTypes);
    }

    /**
     * @return the supportedEventTypes
     */
    public static List<EventType> getSupportedEventTypes() {
        // Returns the same shared instance on every call; a contains check scans all forty-four
        // entries in order.
        return supportedEventTypes;
    }


}
