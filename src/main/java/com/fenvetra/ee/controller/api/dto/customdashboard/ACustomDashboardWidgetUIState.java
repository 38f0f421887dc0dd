package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Common state of one widget of a custom dashboard: its guid.
 * CustomDashboardUIState finds widgets by guid.
 */
public abstract class ACustomDashboardWidgetUIState implements Serializable {

    private static final long serialVersionUID = 1L;

    private String widgetGuid;

    public String getWidgetGuid() {
        return widgetGuid;
    }

    public void setWidgetGuid(String widgetGuid) {
        this.widgetGuid = widgetGuid;
    }
}
