/*
 * Holds a saved analytics search as a config object: its search and view modes, chosen
 * visualization, selected fields, time range, query strings and a list of
 * AnalyticsSavedSearchWidget entries. Apart from plain accessors, its one behavior is the
 * duplicating constructor. That constructor copies the source field by field under a new name and
 * hands each widget to the widget class's own copy constructor, so the copy rules of the two
 * classes work together.
 */
package com.fenvetra.ee.controller.api.dto.analytics.savedsearch;

import com.fenvetra.ee.controller.api.dto.AScopedConfigObject;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

import java.util.ArrayList;
import java.util.List;

@AS3CodeGen(exclude=true)
public class AnalyticsSavedSearch extends AScopedConfigObject
{
	/** SERIAL VERSION UID */
	private static final long serialVersionUID = 1L;

	/** Private Members */
	private String					searchName;
	private String					searchDescription;
	private AnalyticsSearchMode		searchMode;
	private AnalyticsViewMode		viewMode;
	private AnalyticsWidgetType		visualization;
	private List<String>			selectedFields;
	private TimeRangeSpecifier		timeRangeSpecifier;
	private List<String>			adqlQueries;
	/**
	 * Widgets belong to this search; the copy constructor builds a fresh list of fresh widgets
	 * instead of sharing the source's list.
	 */
	private List<AnalyticsSavedSearchWidget> widgets;

	public AnalyticsSavedSearch() {
		super();
	}

	/**
	 * Copy constructor - used for duplicating
	 *
	 * @param savedSearch
	 * @param newName - name of the new saved search
	 */
	public AnalyticsSavedSearch(AnalyticsSavedSearch savedSearch, String newName) {
		super();

		// The id is set to 0 instead of the source's id, and the name comes from newName; the
		// created and modified by and on fields are carried over from the source unchanged.
		setId(0L);
		setName(newName);
		setCreatedBy(savedSearch.getCreatedBy());
		setCreatedOn(savedSearch.getCreatedOn());
		setModifiedBy(savedSearch.getModifiedBy());
		setModifiedOn(savedSearch.getModifiedOn());
		setSearchName(savedSearch.getSearchName());
		setSearchDescription(savedSearch.getSearchDescription());
		setSearchMode(savedSearch.getSearchMode());
		setViewMode(savedSearch.getViewMode());
		setVisualization(savedSearch.getVisualization());
		// selectedFields gets a new ArrayList holding the same strings (null stays null);
		// timeRangeSpecifier is assigned by reference, so the copy and the source share that
		// object and a change through one is seen by the other.
		setSelectedFields(savedSearch.getSelectedFields() == null ? null : new ArrayList<>(savedSearch.getSelectedFields()));
		setTimeRangeSpecifier(savedSearch.getTimeRangeSpecifier());
		// adqlQueries gets a new ArrayList holding the same strings, so the two lists are
		// independent; a null source list makes this throw NullPointerException.
		setAdqlQueries(new ArrayList<>(savedSearch.getAdqlQueries()));

		// Each widget is duplicated under its own current name with id 0; for example, source
		// widgets named A and B give two new widgets named A and B. A null widgets list throws
		// NullPointerException in the loop.
		List<AnalyticsSavedSearchWidget> widgets = new ArrayList<>();

		for (AnalyticsSavedSearchWidget widget : savedSearch.getWidgets()) {
			widgets.add(new AnalyticsSavedSearchWidget(widget, widget.getName()));
		}

		setWidgets(widgets);
	}


	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public String getSearchDescription() {
		return searchDescription;
	}

	public void setSearchDescription(String searchDescription) {
		this.searchDescription = searchDescription;
	}

	public AnalyticsSearchMode getSearchMode() {
		return searchMode;
	}

	public void setSearchMode(AnalyticsSearchMode searchMode) {
		this.searchMode = searchMode;
	}

	public AnalyticsViewMode getViewMode() {
		return viewMode;
	}

	public void setViewMode(AnalyticsViewMode viewMode) {
		this.viewMode = viewMode;
	}

	public AnalyticsWidgetType getVisualization() {
		return visualization;
	}

	public void setVisualization(AnalyticsWidgetType visualization) {
		this.visualization = visualization;
	}

	public List<String> getSelectedFields() {
		return selectedFields;
	}

	public void setSelectedFields(List<String> selectedFields) {
		this.selectedFields = selectedFields;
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

	public List<AnalyticsSavedSearchWidget> getWidgets() {
		return widgets;
	}

	public void setWidgets(List<AnalyticsSavedSearchWidget> widgets) {
		this.widgets = widgets;
	}
}
