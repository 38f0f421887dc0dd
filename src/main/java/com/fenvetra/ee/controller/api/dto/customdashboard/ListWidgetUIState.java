package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element LIST, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="LIST")
public class ListWidgetUIState extends ACustomDashboardDataWidgetUIState {

    private static final long serialVersionUID = 1L;

    private String title;
    private ListQuery query;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ListQuery getQuery() {
        return query;
    }

    public void setQuery(ListQuery query) {
        this.query = query;
    }

    @Override
    public String toString() {
        return "ListWidgetUIState{" + "title=" + title + ", " + "query=" + query + "}";
    }
}
