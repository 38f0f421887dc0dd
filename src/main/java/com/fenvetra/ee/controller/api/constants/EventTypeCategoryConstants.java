/*
 * Builds fixed lookup tables once, when the class is loaded, that group event types and event
 * subtypes under named category strings, plus a set holding the name of every subtype constant.
 * The static block fills local HashMaps and a HashSet, then stores unmodifiable views of them in
 * the final fields. Getters return those shared views, and the lookup methods read them directly.
 * Unmapped keys yield null, and no setup call is needed because the initializer runs before first
 * use.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@UiCodeGen
@TSCodeGen(exclude = true)
public class EventTypeCategoryConstants {
    /**
     * Several types share one category, e.g. POLICY_OPEN_WARNING and POLICY_OPEN_CRITICAL both map
     * to TOTAL_POLICY_VIOLATIONS, so the map cannot be inverted; types not put here have no entry.
     */
    private static final Map<EventType, String> eventTypeCategoryMap;
    private static final Map<EventSubType, String> eventSubTypeCategoryMap;
    /**
     * Holds Enum.name() of every EventSubType constant, including any without a category entry, so
     * matching is exact and case-sensitive.
     */
    private static final Set<String> eventSubTypeValues;


    /**
     * Shared by both anomaly types, so ANOMALY_OPEN_CRITICAL and ANOMALY_OPEN_WARNING fall into
     * one category.
     */
    private static final String TOTAL_ANOMALIES = "TOTAL_ANOMALIES";

    static {
        // Filled as a local mutable map and only assigned after wrapping, so the static field
        // never refers to a modifiable map; each key is put once, since a repeated put would
        // silently replace the earlier category.
        Map<EventType, String> eventTypeStringMap = new HashMap<>();
        eventTypeStringMap.put(EventType.POLICY_OPEN_WARNING, "TOTAL_POLICY_VIOLATIONS");
        eventTypeStringMap.put(EventType.POLICY_OPEN_CRITICAL, "TOTAL_POLICY_VIOLATIONS");
        eventTypeStringMap.put(EventType.APPLICATION_ERROR, "ERROR_EVENTS");
        eventTypeStringMap.put(EventType.DEADLOCK, "CODE_PROBLEMS");
        eventTypeStringMap.put(EventType.RESOURCE_POOL_LIMIT, "CODE_PROBLEMS");
        eventTypeStringMap.put(EventType.APPLICATION_DEPLOYMENT, "APPLICATION_CHANGES");
        eventTypeStringMap.put(EventType.APP_SERVER_RESTART, "APPLICATION_CHANGES");
        eventTypeStringMap.put(EventType.APPLICATION_CONFIG_CHANGE, "APPLICATION_CHANGES");
        eventTypeStringMap.put(EventType.AGENT_STATUS, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.INFO_INSTRUMENTATION_VISIBILITY, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.DIAGNOSTIC_SESSION, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.INTERNAL_UI_EVENT, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.AGENT_EVENT, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.APPDYNAMICS_INTERNAL_DIAGNOSTICS, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.EUM_INTERNAL_ERROR, "INTERNAL_DIAGNOSTICS");
        eventTypeStringMap.put(EventType.LICENSE, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.DISK_SPACE, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.CONTROLLER_AGENT_VERSION_INCOMPATIBILITY, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.AGENT_CONFIGURATION_ERROR, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.DEV_MODE_CONFIG_UPDATE, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.CONTROLLER_METRIC_REG_LIMIT_REACHED, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.AGENT_METRIC_REG_LIMIT_REACHED, "CONFIGURATION_WARNINGS");
        eventTypeStringMap.put(EventType.APPLICATION_CRASH, "INFRASTRUCTURE_EVENTS");
        eventTypeStringMap.put(EventType.CLR_CRASH, "INFRASTRUCTURE_EVENTS");
        eventTypeStringMap.put(EventType.CUSTOM, "CUSTOM_EVENTS");
        eventTypeStringMap.put(EventType.APPLICATION_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.NODE_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.TIER_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.MACHINE_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.BT_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.SERVICE_ENDPOINT_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.BACKEND_DISCOVERED, "DISCOVERY_EVENTS");
        eventTypeStringMap.put(EventType.NETWORK, "NETWORK_EVENTS");
        eventTypeStringMap.put(EventType.ANOMALY_OPEN_CRITICAL, TOTAL_ANOMALIES);
        eventTypeStringMap.put(EventType.ANOMALY_OPEN_WARNING, TOTAL_ANOMALIES);
        // The local map is not kept anywhere else, so nothing can change the contents behind this
        // view.
        eventTypeCategoryMap = Collections.unmodifiableMap(eventTypeStringMap);

        Map<EventSubType, String> eventSubTypeStringMap = new HashMap<>();
        eventSubTypeStringMap.put(EventSubType.OVERALL_APPLICATION, "OVERALL_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.BUSINESS_TRANSACTION, "BUSINESS_TRANSACTION_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.NODE_HEALTH_TRANSACTION_PERFORMANCE, "NODE_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.INFRASTRUCTURE, "NODE_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.JMX, "NODE_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.ERROR, "ERROR_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.BACKEND, "BACKEND_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.DB_SERVER, "DB_SERVER_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.INFORMATION_POINT, "INFORMATION_POINT_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.MOBILE_APPLICATION, "MOBILE_APPLICATION_POLICY_VIOLATIONS");
        eventSubTypeStringMap.put(EventSubType.OTHER, "CUSTOM_POLICY_VIOLATIONS");
        // This constant maps to an empty string rather than being left out, so getSubTypeCategory
        // returns a non-null value for it while subtypes with no entry return null.
        eventSubTypeStringMap.put(EventSubType.NULL_EVENT_SUBTYPE, "");
        eventSubTypeCategoryMap = Collections.unmodifiableMap(eventSubTypeStringMap);

        Set<String> eventSubTypeNamesSet = new HashSet<>();
        // Driven by values(), so a new EventSubType constant becomes valid automatically, whereas
        // the category map above only covers constants added by hand.
        for (EventSubType eventSubType : EventSubType.values()) {
            eventSubTypeNamesSet.add(eventSubType.name());
        }

        eventSubTypeValues = Collections.unmodifiableSet(eventSubTypeNamesSet);
    }

    // Return a reference to the unmodifiableMap
    public static Map<EventType, String> getEventTypeCategoryMap() {
        return eventTypeCategoryMap;
    }

    /**
     * Hands out the shared unmodifiable view; calling put or remove on it throws
     * UnsupportedOperationException.
     */
    public static Map<EventSubType, String> getEventSubTypeCategoryMap() {
        return eventSubTypeCategoryMap;
    }

    /**
     * E.g. "JMX" gives true but "jmx" gives false; a null argument gives false because the set has
     * no null element.
     */
    public static boolean isValidSubType(String subType) {
        return eventSubTypeValues.contains(subType);
    }

    /**
     * Plain map lookup, e.g. DEADLOCK gives "CODE_PROBLEMS"; a type with no entry, or null, gives
     * null, so callers must handle a missing category.
     */
    public static String getTypeCategory(EventType eventType) {
        return eventTypeCategoryMap.get(eventType);
    }

    /**
     * Returns null for subtypes without an entry or a null argument, and the empty string for
     * NULL_EVENT_SUBTYPE, so those two cases need separate checks.
     */
    public static String getSubTypeCategory(EventSubType eventSubType) {
        return eventSubTypeCategoryMap.get(eventSubType);
    }
}
