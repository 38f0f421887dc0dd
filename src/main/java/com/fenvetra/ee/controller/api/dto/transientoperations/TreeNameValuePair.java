package com.fenvetra.ee.controller.api.dto.transientoperations;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Name and value with child pairs, for tree-shaped results of live operations.
 */
public class TreeNameValuePair implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;
    private TreeNameValuePair[] children;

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

    public TreeNameValuePair[] getChildren() {
        return children;
    }

    public void setChildren(TreeNameValuePair[] children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "TreeNameValuePair{" + "name=" + name + ", " + "value=" + value + ", " + "children=" + Arrays.toString(children) + "}";
    }
}
