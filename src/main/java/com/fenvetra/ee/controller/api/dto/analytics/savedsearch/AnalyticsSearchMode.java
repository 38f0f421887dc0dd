/*
 * Three search modes, each holding a string identical to its constant name, which getSearchMode
 * returns.
 */
package com.fenvetra.ee.controller.api.dto.analytics.savedsearch;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude=true)
public enum AnalyticsSearchMode
{
    BASIC("BASIC"),
    ADVANCED("ADVANCED"),
    DEBUG("DEBUG");

    /** private member */
    private final String searchMode;

    private AnalyticsSearchMode(String mode)
    {
        this.searchMode = mode;
    }

    public String getSearchMode() {
        return searchMode;
    }
}
