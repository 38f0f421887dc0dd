/*
 * Event subtypes, with NULL_EVENT_SUBTYPE as an explicit empty value. Each constant gets its
 * category by asking EventTypeCategoryConstants.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EventSubType
{
    OVERALL_APPLICATION,
    BUSINESS_TRANSACTION,
    NODE_HEALTH_TRANSACTION_PERFORMANCE,     
    INFRASTRUCTURE,
    JMX,
    ERROR,
    BACKEND,
    DB_SERVER,
    INFORMATION_POINT,
    MOBILE_APPLICATION,
    OTHER,
    NULL_EVENT_SUBTYPE;


    /**
     * Computed on each call by passing this constant to
     * EventTypeCategoryConstants.getSubTypeCategory; nothing is cached.
     */
    public String getCategory()
    {
        return EventTypeCategoryConstants.getSubTypeCategory(this);
    }
}
