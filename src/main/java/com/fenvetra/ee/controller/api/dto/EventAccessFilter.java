package com.fenvetra.ee.controller.api.dto;

import java.io.Serializable;
import java.util.Objects;

/**
 * Analytics access filter: the events of one event type that a role may see, narrowed by a
 * query.
 */
public class EventAccessFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String eventType;
    private String query;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventAccessFilter that = (EventAccessFilter) o;
        return Objects.equals(eventType, that.eventType)
                && Objects.equals(query, that.query);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventType, query);
    }

    @Override
    public String toString() {
        return "EventAccessFilter{" + "eventType=" + eventType + ", " + "query=" + query + "}";
    }
}
