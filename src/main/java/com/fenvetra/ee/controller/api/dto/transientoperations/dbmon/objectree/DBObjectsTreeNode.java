package com.fenvetra.ee.controller.api.dto.transientoperations.dbmon.objectree;

import java.io.Serializable;

/**
 * One node of a database object tree: its name and type, its parent, and whether it has
 * children to load.
 */
public class DBObjectsTreeNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String parentName;
    private boolean hasChildren;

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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    @Override
    public String toString() {
        return "DBObjectsTreeNode{" + "name=" + name + ", " + "type=" + type + ", " + "parentName=" + parentName + ", " + "hasChildren=" + hasChildren + "}";
    }
}
