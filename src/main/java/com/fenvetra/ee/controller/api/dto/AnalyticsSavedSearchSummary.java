/*
 * Summarizes a saved analytics search by name, numeric id and description. It is a mutable bean
 * that can be built empty and filled through setters, or filled all at once through the
 * three-argument constructor.
 */
package com.fenvetra.ee.controller.api.dto;

public class AnalyticsSavedSearchSummary {
    private String name;
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;
    private String searchDescription;

    public String getName() {
        return name;
    }

    public void setName(String searchName) {
        this.name = searchName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public void setSearchDescription(String searchDescription) {
        this.searchDescription = searchDescription;
    }

    public AnalyticsSavedSearchSummary() {}

    public AnalyticsSavedSearchSummary(String name, long id, String searchDescription) {
        this.name = name;
        this.id = id;
        this.searchDescription = searchDescription;
    }
}
