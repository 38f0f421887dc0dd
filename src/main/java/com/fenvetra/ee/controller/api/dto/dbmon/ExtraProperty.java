package com.fenvetra.ee.controller.api.dto.dbmon;

import java.io.Serializable;
import java.util.Objects;

/**
 * Extra key/value property of a database monitoring configuration.
 */
public class ExtraProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public ExtraProperty() {
    }

    public ExtraProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
        ExtraProperty that = (ExtraProperty) o;
        return Objects.equals(key, that.key)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "ExtraProperty{" + "key=" + key + ", " + "value=" + value + "}";
    }
}
