package com.fenvetra.ee.controller.api.dto.jmx;

import java.io.Serializable;

/**
 * One attribute of a live MBean: its name, type, value and whether it can be written.
 */
public class MBeanAttribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String description;
    private String value;
    private boolean writable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    @Override
    public String toString() {
        return "MBeanAttribute{" + "name=" + name + ", " + "type=" + type + ", " + "description=" + description + ", " + "value=" + value + ", " + "writable=" + writable + "}";
    }
}
