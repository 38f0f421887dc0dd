package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.EntityType;

/**
 * Leaf of the metric browser tree: one metric, with the metric id and the entity (type and id)
 * it is reported for. The entity definition, when set, overrides type and id as the scope of the
 * MetricDefinition built by toMetricDefinition.
 */
public class LeafMetricTreeItem extends AMetricTreeItem {

    private static final long serialVersionUID = 1L;

    private long metricId;
    private EntityType type;
    private long entityId;
    private EntityDefinition entityDefinition;

    public LeafMetricTreeItem() {
    }

    public LeafMetricTreeItem(String name, long metricId, EntityType type, long entityId) {
        setName(name);
        this.metricId = metricId;
        this.type = type;
        this.entityId = entityId;
    }

    public long getMetricId() {
        return metricId;
    }

    public void setMetricId(long metricId) {
        this.metricId = metricId;
    }

    public EntityType getType() {
        return type;
    }

    public void setType(EntityType type) {
        this.type = type;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public EntityDefinition getEntityDefinition() {
        return entityDefinition;
    }

    public void setEntityDefinition(EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
    }

    /**
     * The metric this leaf stands for, scoped to the set entity definition, or else to its own
     * entity type and id.
     */
    public MetricDefinition toMetricDefinition() {
        EntityDefinition scope = entityDefinition != null ? entityDefinition : new EntityDefinition(type, entityId);
        return new MetricDefinition(metricId, getName(), scope);
    }

    @Override
    public LeafMetricTreeItem shallowCopy() {
        LeafMetricTreeItem copy;
        try {
            copy = getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            copy = new LeafMetricTreeItem();
        }
        shallowCopy(copy);
        return copy;
    }

    protected void shallowCopy(LeafMetricTreeItem copy) {
        super.shallowCopy(copy);
        copy.setMetricId(metricId);
        copy.setType(type);
        copy.setEntityId(entityId);
        copy.setEntityDefinition(entityDefinition);
    }

    @Override
    public int hashCode() {
        return calculateHashCode(LeafMetricTreeItem.class, getName(), entityId, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || LeafMetricTreeItem.class != obj.getClass()) {
            return false;
        }
        LeafMetricTreeItem leafItem = (LeafMetricTreeItem) obj;
        return (getName() != null ? getName().equals(leafItem.getName()) : leafItem.getName() == null)
                && type == leafItem.type && entityId == leafItem.entityId;
    }

    @Override
    public String toString() {
        return super.toString() + "| metricId:" + metricId + "| entity:" + type + ":" + entityId;
    }
}
