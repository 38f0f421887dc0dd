package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Query of a list or graph widget: which entities to list, how to sort and how many.
 */
public class ListQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entityType;
    private String metricPath;
    private String sortOrder;
    private int maxResults;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getMetricPath() {
        return metricPath;
    }

    public void setMetricPath(String metricPath) {
        this.metricPath = metricPath;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    @Override
    public String toString() {
        return "ListQuery{" + "entityType=" + entityType + ", " + "metricPath=" + metricPath + ", " + "sortOrder=" + sortOrder + ", " + "maxResults=" + maxResults + "}";
    }
}
