/*
 * Timeseries graph widget state, bound by JAXB as element TIMESERIES_GRAPH, the name that
 * CustomDashboardUIState's widget array maps to this class. It adds display options to the data
 * widget base: title and axis labels, axis type, legend placement and columns, background colors,
 * compact, 3D, time range, event and stack flags, and a ListQuery. Members are plain getter and
 * setter pairs, with the fields declared after them. Boolean options are wrappers that stay null
 * until set, apart from hideHorizontalAxis.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import com.fenvetra.ee.controller.api.dto.dashboard.GraphAxisType;

import javax.xml.bind.annotation.XmlRootElement;

/** This is the object that is transferred back and forth between the UI and Controller */
@XmlRootElement(name="TIMESERIES_GRAPH")
public class DashboardGraphWidgetUIState extends ACustomDashboardDataWidgetUIState
{
	/**
	 * Returns and stores the array itself, not a copy, so a caller that changes it changes this
	 * widget.
	 */
	public int[] getBackgroundColors() {
		return backgroundColors;
	}

	public void setBackgroundColors(int[] backgroundColors) {
		this.backgroundColors = backgroundColors;
	}
	/**
	 * Automatically generated
	 */
	private static final long serialVersionUID = 1831298358197597000L;
	private String title;
	private String verticalAxisLabel;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVerticalAxisLabel() {
		return verticalAxisLabel;
	}

	public void setVerticalAxisLabel(String verticalAxisLabel) {
		this.verticalAxisLabel = verticalAxisLabel;
	}

	public Boolean getHideHorizontalAxis() {
		return hideHorizontalAxis;
	}

	public void setHideHorizontalAxis(Boolean hideHorizontalAxis) {
		this.hideHorizontalAxis = hideHorizontalAxis;
	}

	public GraphAxisType getAxisType()
	{
		return axisType;
	}

	public void setAxisType(GraphAxisType axisType)
	{
		this.axisType = axisType;
	}

	
	public Boolean getCompactMode()
	{
		return compactMode;
	}
	
	public void setCompactMode(Boolean compactMode)
	{
		this.compactMode = compactMode;
	}

	public Boolean getShowLegend()
	{
		return showLegend;
	}
	
	public void setShowLegend(Boolean showLegend)
	{
		this.showLegend = showLegend;
	}

	
	public String getHorizontalAxisLabel()
	{
		return horizontalAxisLabel;
	}

	public void setHorizontalAxisLabel(String horizontalAxisLabel)
	{
		this.horizontalAxisLabel = horizontalAxisLabel;
	}

	public Boolean getShowTimeRange()
	{
		return showTimeRange;
	}

	public void setShowTimeRange(Boolean showTimeRange)
	{
		this.showTimeRange = showTimeRange;
	}

	public Boolean getRenderIn3D()
	{
		return renderIn3D;
	}

	public void setRenderIn3D(Boolean renderIn3D)
	{
		this.renderIn3D = renderIn3D;
	}
	
	public LegendPosition getLegendPosition() {
        return legendPosition;
    }

    public void setLegendPosition(LegendPosition legendPosition) {
        this.legendPosition = legendPosition;
    }

    public int getLegendColumnCount() {
        return legendColumnCount;
    }

    public void setLegendColumnCount(int legendColumnCount) {
        this.legendColumnCount = legendColumnCount;
    }
	
    /**
     * Unlike the pie widget, this graph also carries a query, an event display flag and a stack
     * mode.
     */
    public ListQuery getQuery() {
        return query;
    }

    public void setQuery(ListQuery query) {
        this.query = query;
    }
    
    public Boolean getShowEvents() {
        return showEvents;
    }

    public void setShowEvents(Boolean showEvents) {
        this.showEvents = showEvents;
    }

    public Boolean getStackMode() {
        return stackMode;
    }

    public void setStackMode(Boolean stackMode) {
        this.stackMode = stackMode;
    }

    /**
     * Defaults to true, while every other Boolean option here starts null.
     */
    private Boolean hideHorizontalAxis = true;
	private int[] backgroundColors;
	private Boolean compactMode;
	private Boolean showLegend;
	private String horizontalAxisLabel;
	private GraphAxisType axisType;
	private Boolean showTimeRange;
	private Boolean renderIn3D;
	private LegendPosition legendPosition;
	/**
	 * Primitive, so it defaults to 0 and cannot be left unset the way the Boolean options can.
	 */
	private int legendColumnCount;
	private ListQuery query;
	private Boolean showEvents;
	private Boolean stackMode;
}
