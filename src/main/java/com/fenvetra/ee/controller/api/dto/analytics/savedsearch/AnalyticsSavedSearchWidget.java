/*
 * Holds one widget of a saved analytics search: a string property map, a time range and query
 * strings. The copy constructor, which AnalyticsSavedSearch also calls when duplicating, resets
 * the id to 0, takes the given name, copies the query list and the property map into new
 * collections, and shares the time range object with the source.
 */
package com.fenvetra.ee.controller.api.dto.analytics.savedsearch;

import com.fenvetra.ee.controller.api.dto.AConfigObject;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AS3CodeGen(exclude=true)
public class AnalyticsSavedSearchWidget extends AConfigObject
{
    /** SERIAL VERSION UID */
    private static final long serialVersionUID = 1L;

    /** Private Members */
    private Map<String, String>     properties;
    private TimeRangeSpecifier      timeRangeSpecifier;
    private List<String>            adqlQueries;

    public AnalyticsSavedSearchWidget() {
        super();
    }

    /**
     * Copy constructor - used for duplicating
     *
     * @param savedWidget
     * @param newName - name of the new widget
     */
    public AnalyticsSavedSearchWidget(AnalyticsSavedSearchWidget savedWidget, String newName) {
        super();
        setId(0L);
        setName(newName);
        // The time range is shared by reference, while the list and map below are copied; the
        // source's adqlQueries and properties must be non-null or this throws
        // NullPointerException.
        setTimeRangeSpecifier(savedWidget.getTimeRangeSpecifier());
        setAdqlQueries(new ArrayList<>(savedWidget.getAdqlQueries()));
        setProperties(new HashMap<>(savedWidget.getProperties()));
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public TimeRangeSpecifier getTimeRangeSpecifier() {
        return timeRangeSpecifier;
    }

    public void setTimeRangeSpecifier(TimeRangeSpecifier timeRangeSpecifier) {
        this.timeRangeSpecifier = timeRangeSpecifier;
    }

    public List<String> getAdqlQueries() {
        return adqlQueries;
    }

    public void setAdqlQueries(List<String> adqlQueries) {
        this.adqlQueries = adqlQueries;
    }
}
