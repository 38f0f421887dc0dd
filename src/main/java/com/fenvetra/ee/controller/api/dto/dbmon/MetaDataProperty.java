package com.fenvetra.ee.controller.api.dto.dbmon;

import java.io.Serializable;
import java.util.Objects;

/**
 * Metadata (name and value) reported for a monitored database server.
 */
public class MetaDataProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public MetaDataProperty() {
    }

    public MetaDataProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetaDataProperty that = (MetaDataProperty) o;
        return Objects.equals(name, that.name)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return "MetaDataProperty{" + "name=" + name + ", " + "value=" + value + "}";
    }
}
