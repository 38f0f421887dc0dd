package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Identifies an entity across applications by names, for entities a health rule or dashboard
 * refers to but that could not be found.
 */
public class EntityUniqueIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private String applicationName;
    private String entityType;
    private String entityName;
    private long entityId;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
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

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    @Override
    public String toString() {
        return "EntityUniqueIdentifier{" + "applicationName=" + applicationName + ", " + "entityType=" + entityType + ", " + "entityName=" + entityName + ", " + "entityId=" + entityId + "}";
    }
}
