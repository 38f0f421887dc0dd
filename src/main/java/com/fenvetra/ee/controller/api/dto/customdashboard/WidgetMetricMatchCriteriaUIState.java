package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Metric match criteria of one dashboard widget, tied to the widget by its guid.
 */
public class WidgetMetricMatchCriteriaUIState implements Serializable {

    private static final long serialVersionUID = 1L;

    private String widgetGuid;

    public String getWidgetGuid() {
        return widgetGuid;
    }

    public void setWidgetGuid(String widgetGuid) {
        this.widgetGuid = widgetGuid;
    }
}
