/*
 * Pie chart widget state, bound by JAXB as element PIE, the name that CustomDashboardUIState's
 * widget array maps to this class. It shares most display options with the timeseries graph
 * widget, such as title, axis labels and type, legend, colors, compact, 3D and time range flags.
 * Instead of a query, events and stacking, it adds label and percent-value flags. Accessors are
 * plain pairs over fields declared at the end, and Boolean options stay null until set, except
 * hideHorizontalAxis, which starts true.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import com.fenvetra.ee.controller.api.dto.dashboard.GraphAxisType;

import javax.xml.bind.annotation.XmlRootElement;

/** This is the object that is transferred back and forth between the UI and Controller */
@XmlRootElement(name="PIE")
public class DashboardPieWidgetUIState extends ACustomDashboardDataWidgetUIState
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
	private String  title;
    private String  verticalAxisLabel;
	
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
    
    /**
     * Both pie-only flags start null, and nothing in this class replaces null with a default.
     */
    public Boolean getShowLabels() {
        return showLabels;
    }
    public void setShowLabels(Boolean showLabels) {
        this.showLabels = showLabels;
    }
    
    public Boolean getShowPercentValues() {
        return showPercentValues;
    }
    public void setShowPercentValues(Boolean showPercentValues) {
        this.showPercentValues = showPercentValues;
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
     * Starts true, while the other Boolean options start null.
     */
    private Boolean hideHorizontalAxis = true;
	private int[] backgroundColors;
	private Boolean compactMode;
	private Boolean showLegend;
	private String horizontalAxisLabel;
	private GraphAxisType axisType;
	private Boolean showTimeRange;
    private Boolean renderIn3D;
    private Boolean showLabels;
    private Boolean showPercentValues;
    private LegendPosition legendPosition;
    /**
     * Primitive, so it holds 0 until set and cannot be null.
     */
    private int legendColumnCount;
}
