package com.fenvetra.ee.controller.api.dto;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Base node of the metric browser tree: a named item that is either a container
 * (ContainerMetricTreeItem and subclasses) or a leaf metric (LeafMetricTreeItem). Subclasses copy
 * themselves through shallowCopy() and chain to shallowCopy(copy) so each level copies its own
 * fields, and build their hash codes with calculateHashCode.
 */
public abstract class AMetricTreeItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies this item without its children.
     */
    public abstract AMetricTreeItem shallowCopy();

    /**
     * Copies the fields of this level onto copy.
     */
    protected void shallowCopy(AMetricTreeItem copy) {
        copy.setName(this.getName());
    }

    /**
     * Hash of the class name and the given values, so that items of different classes with the
     * same values hash apart and the result does not depend on the JVM run.
     */
    protected static int calculateHashCode(Class<?> cls, Object... values) {
        return 31 * cls.getName().hashCode() + Arrays.deepHashCode(values);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " name:" + name;
    }
}
