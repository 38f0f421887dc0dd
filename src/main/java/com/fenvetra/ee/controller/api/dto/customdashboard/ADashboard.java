/*
 * Base bean shared by the legacy and v2 dashboard classes, carrying an id, version, name and
 * description through plain getters and setters, with a toString that prints all four.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import java.io.Serializable;

/**
 * Common part of the dashboards (legacy and v2): id, version, name and description.
 */
public abstract class ADashboard implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id and version are primitives, so a dashboard whose fields are never set reads 0 for
     * both, while name and description stay null.
     */
    private long id;
    private int version;
    private String name;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "ADashboard{" + "id=" + id + ", " + "version=" + version + ", " + "name=" + name + ", " + "description=" + description + "}";
    }
}
