package com.fenvetra.ee.controller.api.dto.dbmon;

/**
 * Extra key/value property of a database monitoring configuration; it has the same shape as a
 * custom JDBC connection property.
 */
public class ExtraProperty extends CustomJdbcConnectionProperty {

    private static final long serialVersionUID = 1L;

    public ExtraProperty(String key, String value) {
        super(key, value);
    }
}
