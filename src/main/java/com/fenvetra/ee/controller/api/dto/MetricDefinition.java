/*
 * Identifies a metric by id, name and entity definition, with equals and hashCode over all three.
 * LeafMetricTreeItem.toMetricDefinition builds these from a tree leaf, and the tree visitor
 * collects them as keys of a map from definition to path. Id and name are set only through the
 * constructor; the entity definition is the one field that can be replaced afterwards.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Names one metric: its id, its name and the entity it is reported for. Equal definitions
 * (same id, name and entity) are interchangeable as map keys.
 */
@UiCodeGen
@TSCodeGen
public class MetricDefinition implements SingularitySerializable {

    private static final long serialVersionUID = 1L;

    private long metricId;
    private String metricName;
    private EntityDefinition entityDefinition;

    /**
     * The no-argument form leaves the id at 0 and the name and entity null, and with no setter for
     * id or name they stay that way.
     */
    public MetricDefinition() {
    }

    public MetricDefinition(long metricId, String metricName, EntityDefinition entityDefinition) {
        this.metricId = metricId;
        this.metricName = metricName;
        this.entityDefinition = entityDefinition;
    }

    public long getMetricId() {
        return metricId;
    }

    public String getMetricName() {
        return metricName;
    }

    public EntityDefinition getEntityDefinition() {
        return entityDefinition;
    }

    /**
     * The entity takes part in equals and hashCode, so replacing it on an instance already used as
     * a hash key can leave that key unreachable under its new hash.
     */
    public void setEntityDefinition(EntityDefinition entityDefinition) {
        this.entityDefinition = entityDefinition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDefinition that = (MetricDefinition) o;
        return metricId == that.metricId
                && (metricName != null ? metricName.equals(that.metricName) : that.metricName == null)
                && (entityDefinition != null ? entityDefinition.equals(that.entityDefinition) : that.entityDefinition == null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, then mixes in the
        // other fields with factor 31; for id 5 with null name and entity the steps give 5, 155,
        // then 4805.
        int result = (int) (metricId ^ (metricId >>> 32));
        result = 31 * result + (metricName != null ? metricName.hashCode() : 0);
        result = 31 * result + (entityDefinition != null ? entityDefinition.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MetricDefinition{metricId=" + metricId + ", metricName='" + metricName + "', entityDefinition=" + entityDefinition + "}";
    }
}
