/*
 * Visualization kinds for analytics widgets, grouped by the comments into metric, timeseries and
 * specialty kinds. Each constant stores a string equal to its own name, which getWidgetType
 * returns.
 */
package com.fenvetra.ee.controller.api.dto.analytics.savedsearch;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen(exclude=true)
public enum AnalyticsWidgetType
{
    /** Metric */
    COLUMN("COLUMN"),
    NUMERIC("NUMERIC"),
    PIE("PIE"),
    TABLE("TABLE"),
    TREEMAP("TREEMAP"),

    /** Timeseries */
    AREA("AREA"),
    LINE("LINE"),
    POINTS("POINTS"),
    HISTOGRAM("HISTOGRAM"),
    PERCENTILE("PERCENTILE"),
    STREAM("STREAM"),

    /** Specialty */
    GEO("GEO"),
    FUNNEL("FUNNEL"),
    COHORT("COHORT");

    /** private member */
    private final String widgetType;

    private AnalyticsWidgetType(String widgetType)
    {
        this.widgetType = widgetType;
    }

    public String getWidgetType() {
        return widgetType;
    }
}
