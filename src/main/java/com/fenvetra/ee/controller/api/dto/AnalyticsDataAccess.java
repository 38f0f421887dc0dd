/*
 * Holds one account role's access to analytics event types as a mutable bean. Two flags grant all
 * internal or all custom event types, and an array of EventAccessFilter entries is stored beside
 * them. Nothing in this class checks that the flags and the filters agree with each other.
 */
package com.fenvetra.ee.controller.api.dto;

public class AnalyticsDataAccess extends AScopedConfigObject {
    private boolean accessToAllInternalEventTypes;
    private boolean accessToAllCustomEventTypes;
    /**
     * Boxed, so the value stays null until set, and callers that unbox it must check first.
     */
    private Long accountRoleId;

    public boolean isAccessToAllCustomEventTypes() {
        return accessToAllCustomEventTypes;
    }

    public void setAccessToAllCustomEventTypes(boolean accessToAllCustomEventTypes) {
        this.accessToAllCustomEventTypes = accessToAllCustomEventTypes;
    }

    public boolean isAccessToAllInternalEventTypes() {
        return accessToAllInternalEventTypes;
    }

    public void setAccessToAllInternalEventTypes(boolean accessToAllInternalEventTypes) {
        this.accessToAllInternalEventTypes = accessToAllInternalEventTypes;
    }

    public EventAccessFilter[] getEventAccessFilters() {
        return eventAccessFilters;
    }

    public void setEventAccessFilters(EventAccessFilter[] eventAccessFilters) {
        this.eventAccessFilters = eventAccessFilters;
    }

    /**
     * Declared below its accessors but still an ordinary field. The array is stored and returned
     * as given rather than copied, so callers share it.
     */
    private EventAccessFilter[] eventAccessFilters;

    public Long getAccountRoleId() {
        return accountRoleId;
    }

    public void setAccountRoleId(Long accountRoleId) {
        this.accountRoleId = accountRoleId;
    }

}
