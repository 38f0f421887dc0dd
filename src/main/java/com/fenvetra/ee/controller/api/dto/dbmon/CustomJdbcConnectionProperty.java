/*
 * Key/value pair set only through the constructor, with value equality and a printed form that its
 * ExtraProperty subclass inherits.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import java.io.Serializable;
import java.util.Objects;

/**
 * Extra JDBC connection property (key and value) of a database monitoring configuration.
 */
public class CustomJdbcConnectionProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public CustomJdbcConnectionProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the exact-class test, an ExtraProperty never equals a
        // CustomJdbcConnectionProperty with the same key and value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomJdbcConnectionProperty that = (CustomJdbcConnectionProperty) o;
        return Objects.equals(key, that.key)
                && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // A null key or value is allowed here, as it is in equals.
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // getSimpleName lets a subclass print its own name, e.g. ExtraProperty{key=a, value=b}.
        return getClass().getSimpleName() + "{" + "key=" + key + ", " + "value=" + value + "}";
    }
}
