package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Metric match criteria of one dashboard widget, tied to the widget by its guid.
 */
public class WidgetMetricMatchCriteriaUIState implements Serializable {

    private static final long serialVersionUID = 1L;

    private String widgetGuid;
    private String metricPath;
    private String applicationName;
    private long applicationId;
    private String entityType;
    private String entityName;

    public String getWidgetGuid() {
        return widgetGuid;
    }

    public void setWidgetGuid(String widgetGuid) {
        this.widgetGuid = widgetGuid;
    }

    public String getMetricPath() {
        return metricPath;
    }

    public void setMetricPath(String metricPath) {
        this.metricPath = metricPath;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    @Override
    public String toString() {
        return "WidgetMetricMatchCriteriaUIState{" + "widgetGuid=" + widgetGuid + ", " + "metricPath=" + metricPath + ", " + "applicationName=" + applicationName + ", " + "applicationId=" + applicationId + ", " + "entityType=" + entityType + ", " + "entityName=" + entityName + "}";
    }
}
