package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;

/**
 * Name and value shown in the result of a live (transient) operation.
 */
public class NameAndValuePair implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public NameAndValuePair() {
    }

    public NameAndValuePair(String name, String value) {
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
    public String toString() {
        return "NameAndValuePair{" + "name=" + name + ", " + "value=" + value + "}";
    }
}
