/*
 * Leaf node whose identity is its name, entity type and entity id. equals requires the exact
 * class, so it never equals a plain leaf or a subclass, and hashCode uses the same three values so
 * equal items hash alike.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.EntityType;

public class DBLeafMetricTreeItem
extends LeafMetricTreeItem {
    public DBLeafMetricTreeItem() {
    }

    public DBLeafMetricTreeItem(String name, long metricId, EntityType type, long entityId) {
        super(name, metricId, type, entityId);
    }

    @Override
    public int hashCode() {
        return calculateHashCode(DBLeafMetricTreeItem.class, this.getName(), this.getEntityId(), this.getType());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (DBLeafMetricTreeItem.class != obj.getClass()) {
            return false;
        }
        DBLeafMetricTreeItem leafItem = (DBLeafMetricTreeItem)obj;
        // A null name equals only another null name; type is compared by reference and entity id
        // by value.
        return (this.getName() != null ? this.getName().equals(leafItem.getName()) : leafItem.getName() == null) && this.getType() == leafItem.getType() && this.getEntityId() == leafItem.getEntityId();
    }
}
