/*
 * Groups event types into seven static collections, fills four directly and builds three from
 * those, and checks a given type against any collection. The static block fills the base groups
 * first because the composites copy their current contents with addAll; later edits to a base
 * group do not reach the composites. Every getter returns the live shared LinkedList rather than a
 * copy, so an element added through one getter is seen by all later callers.
 */
package com.fenvetra.ee.controller.api.constants;

import java.util.Collection;
import java.util.LinkedList;

public class EUMEventTypeHelper {

    /**
     * Static field initialisers run in textual order before the static block below. If the block
     * were moved above these declarations, the getters would return null and class initialisation
     * would fail with a NullPointerException.
     */
    private final static Collection<EventType> synthJobEventTypes = new LinkedList<EventType>();

    private final static Collection<EventType> browserSnapshotEventTypes = new LinkedList<EventType>();

    private final static Collection<EventType> mobileSnapshotEventTypes = new LinkedList<EventType>();

    private final static Collection<EventType> mobileCrashEventTypes = new LinkedList<EventType>();

    private final static Collection<EventType> allMobileEventTypes = new LinkedList<EventType>();

    private final static Collection<EventType> allEumSnapshotEventTypes = new LinkedList<EventType>();

    private final static Collection<EventType> allEumEventTypes = new LinkedList<EventType>();

    static { // helper to collect the different types together for validation.
        getBrowserSnapshotEventTypes().add(EventType.EUM_CLOUD_BROWSER_EVENT);
        getBrowserSnapshotEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_BROWSER_EVENT);

        getMobileSnapshotEventTypes().add(EventType.MOBILE_SNAPSHOT_IOS_EVENT);
        getMobileSnapshotEventTypes().add(EventType.MOBILE_SNAPSHOT_ANDROID_EVENT);

        getMobileCrashEventTypes().add(EventType.MOBILE_CRASH_IOS_EVENT);
        getMobileCrashEventTypes().add(EventType.MOBILE_CRASH_ANDROID_EVENT);

        // These are the same fourteen synthetic job constants, in the same order, as the tail of
        // ActionPlanHelper's supported list. EUM_CLOUD_SYNTHETIC_BROWSER_EVENT sits in the browser
        // snapshot group instead.
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_HEALTHY_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_WARNING_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_CONFIRMED_WARNING_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_ONGOING_WARNING_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_ERROR_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_CONFIRMED_ERROR_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_ONGOING_ERROR_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_HEALTHY_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_WARNING_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_CONFIRMED_WARNING_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_ONGOING_WARNING_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_CRITICAL_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_CONFIRMED_CRITICAL_EVENT);
        getSynthJobEventTypes().add(EventType.EUM_CLOUD_SYNTHETIC_PERF_ONGOING_CRITICAL_EVENT);

        // Mobile snapshot types end up in both allMobileEventTypes and allEumSnapshotEventTypes;
        // each of these two composites ends with four entries.
        getAllMobileEventTypes().addAll(getMobileSnapshotEventTypes());
        getAllMobileEventTypes().addAll(getMobileCrashEventTypes());

        getAllEumSnapshotEventTypes().addAll(getBrowserSnapshotEventTypes());
        getAllEumSnapshotEventTypes().addAll(getMobileSnapshotEventTypes());

        // The result is four mobile, two browser and fourteen synthetic job types, twenty in all
        // with no repeats, since the three sources share no constant.
        getAllEumEventTypes().addAll(getAllMobileEventTypes());
        getAllEumEventTypes().addAll(getBrowserSnapshotEventTypes());
        getAllEumEventTypes().addAll(getSynthJobEventTypes());
    }

    public static Collection<EventType> getMobileCrashEventTypes() {
        return mobileCrashEventTypes;
    }

    public static Collection<EventType> getSynthJobEventTypes() {
        return synthJobEventTypes;
    }

    public static Collection<EventType> getBrowserSnapshotEventTypes() {
        return browserSnapshotEventTypes;
    }

    public static Collection<EventType> getMobileSnapshotEventTypes() {
        return mobileSnapshotEventTypes;
    }

    public static Collection<EventType> getAllMobileEventTypes() {
        return allMobileEventTypes;
    }

    public static Collection<EventType> getAllEumSnapshotEventTypes() {
        return allEumSnapshotEventTypes;
    }

    /**
     * Provides all EUM specific event types. (Including all synthetic EUM events) May be used by external users
     */
    public static Collection<EventType> getAllEumEventTypes() {
        return allEumEventTypes;
    }

    /**
     * Throws IllegalArgumentException, with a message naming the rejected type and the accepted
     * collection, when contains finds no match; a null collection raises NullPointerException
     * instead. The broader throws Exception clause forces callers to catch or declare Exception.
     */
    public static void validateEventTypeOrDie(EventType eventType, Collection<EventType> acceptedEventTypes)
            throws Exception {
        if (!acceptedEventTypes.contains(eventType)) {
            throw new IllegalArgumentException("Illegal event type: " + eventType + ", expected one of: " + acceptedEventTypes);
        }
    }

    /**
     * True only for EUM_CLOUD_SYNTHETIC_BROWSER_EVENT; the fourteen synthetic job types and null
     * all return false.
     */
    public static boolean isSynthetic(EventType synthEventType) {
        return synthEventType == EventType.EUM_CLOUD_SYNTHETIC_BROWSER_EVENT;
    }

}
