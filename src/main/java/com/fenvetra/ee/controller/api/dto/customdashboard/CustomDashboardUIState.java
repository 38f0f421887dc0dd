/*
 * Carries a custom dashboard's full state: its widget array, metric match criteria tied to widgets
 * by guid, canvas size and colors, refresh interval, time range settings and template flags. JAXB
 * maps the polymorphic widget array through element names. getTimeRangeForDashboard turns the
 * stored time fields into a TimeRangeSpecifier, and two lookups find a widget or its criteria by
 * guid. After unmarshalling from XML, ensureValidStateAfterDeserializedFromXml should be called so
 * the nullable fields get their defaults back.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.TimeRangeSpecifierType;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlTransient;

/**
 * This is the object that is transferred back and forth between the UI and Controller
 */
public class CustomDashboardUIState implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	@XmlElementRefs({@XmlElementRef(name="TIMESERIES_GRAPH", type=DashboardGraphWidgetUIState.class),
                         @XmlElementRef(name="PIE", type=DashboardPieWidgetUIState.class),
                         @XmlElementRef(name="GAUGE", type=DashboardGaugeWidgetUIState.class),
                         @XmlElementRef(name="IFRAME", type=IFrameCustomDashboardWidgetUIState.class),
                         @XmlElementRef(name="IMAGE", type=ImageDashboardWidgetUIState.class),
                         @XmlElementRef(name="METRIC_LABEL", type=MetricLabelDashboardWidgetUIState.class),
                         @XmlElementRef(name="STATUS_LIGHT", type=PolicyStatusDashboardWidgetUIState.class),
                         @XmlElementRef(name="LABEL", type=TextDashboardWidgetUIState.class),
                         @XmlElementRef(name="LIST", type=ListWidgetUIState.class),
                         @XmlElementRef(name="LOG_TAIL", type=LogTailWidgetUIState.class),
                         @XmlElementRef(name="STREAMING_GRAPH", type=DashboardStreamingGraphWidgetUIState.class)})
	private ACustomDashboardWidgetUIState[] widgets;
	
	/**
	 * Entries point at widgets through their widget guid, and several entries may share one guid.
	 */
	private WidgetMetricMatchCriteriaUIState[] widgetMetricMatchCriteriaUIStates;
	
	private int refreshInterval;
	private int backgroundColor;
	private int color;
    private int height;
    private int width;
    /**
     * Stored as the enum constant's name string; ensureValidStateAfterDeserializedFromXml restores
     * this same default.
     */
    private String canvasType = CustomDashBoardCanvasType.CANVAS_TYPE_ABSOLUTE.name();
    
	/** When zero, startTime and endTime give the date range for the dashboard */
	private int minutesBeforeAnchorTime;
	/**
	 * startTime and endTime are epoch milliseconds, since they are passed to new Date(long).
	 */
	private long startTime;
	private long endTime;
    /**
     * These wrapper Booleans start false but can become null, which
     * ensureValidStateAfterDeserializedFromXml undoes.
     */
    private Boolean isTemplate = false;
    private Boolean isWarRoom = false;
    private EntityType templateEntityType;
    private String layoutType = "";

	


	/**
	 * @return A TimeRangeSpecifier object with the type and either the start/end or the minutes before filled out.
	 */
	@XmlTransient
	public TimeRangeSpecifier getTimeRangeForDashboard()
	{
		// Only a minutesBeforeAnchorTime of exactly 0 selects absolute times; any other value,
		// negative included, gives BEFORE_NOW with that many minutes and leaves start and end
		// unset.
		TimeRangeSpecifier trs = new TimeRangeSpecifier();
			
		// No relative duration: use the absolute start and end times
		if(this.getMinutesBeforeAnchorTime() == 0)
		{
			trs.setType(TimeRangeSpecifierType.BETWEEN_TIMES);
			trs.setStartTime(new Date(this.startTime));
			trs.setEndTime(new Date(this.endTime));
			// The duration is in whole minutes and truncated: start 0 and end 5,400,000 give 90,
			// while end 90,000 gives 1, because 1.5 rounds down; an end before the start gives a
			// negative duration.
			trs.setDurationInMinutes((int)((this.endTime - this.startTime) / 60000));	
		}
		else
		{
			trs.setType(TimeRangeSpecifierType.BEFORE_NOW);
			trs.setDurationInMinutes(this.getMinutesBeforeAnchorTime());
		}
		return trs;
	}
    
    public String getCanvasType() {
		return canvasType;
	}

	public void setCanvasType(String canvasType) {
		this.canvasType = canvasType;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getMinutesBeforeAnchorTime() {
		return minutesBeforeAnchorTime;
	}

	public void setMinutesBeforeAnchorTime(int minutesBeforeAnchorTime) {
		this.minutesBeforeAnchorTime = minutesBeforeAnchorTime;
	}
	public int getRefreshInterval() {
		return refreshInterval;
	}

	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public ACustomDashboardWidgetUIState[] getWidgets() {
		return widgets;
	}

	public void setWidgets(ACustomDashboardWidgetUIState...widgets) {
		this.widgets = widgets;
	}	
	
	public WidgetMetricMatchCriteriaUIState[] getWidgetMetricMatchCriteriaUIStates() {
		return widgetMetricMatchCriteriaUIStates;
	}

	public void setWidgetMetricMatchCriteriaUIStates(
	        WidgetMetricMatchCriteriaUIState[] widgetMetricMatchCriteriaUIStates) {
		this.widgetMetricMatchCriteriaUIStates = widgetMetricMatchCriteriaUIStates;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public ACustomDashboardWidgetUIState getWidgetByGuid(String guidToFind) {

		// A linear scan returns the first widget whose guid equals guidToFind, or null when
		// widgets is null or nothing matches. guidToFind must be non-null because equals is called
		// on it, while a widget with a null guid simply fails to match.
		if (this.widgets != null) {
			for (ACustomDashboardWidgetUIState widget : widgets) {
				if (guidToFind.equals(widget.getWidgetGuid())) {
					return widget;
				}
			}
		}

		return null;
	}

    public WidgetMetricMatchCriteriaUIState[] getWidgetMetricMatchCriteriaUIStatesByGuid(
            String guidToFind) {
        // Collects every criteria entry with the given guid and never returns null. The result is
        // an empty array when nothing matches, when the criteria array is null, and also when
        // widgets is null, even though widgets itself is not searched.
        ArrayList<WidgetMetricMatchCriteriaUIState> results = new ArrayList<WidgetMetricMatchCriteriaUIState>();
        if (this.widgets != null && this.widgetMetricMatchCriteriaUIStates != null) {
            for (WidgetMetricMatchCriteriaUIState widgetMMCUIState : widgetMetricMatchCriteriaUIStates) {
                if (guidToFind.equals(widgetMMCUIState.getWidgetGuid())) {
                    results.add(widgetMMCUIState);
                }
            }
        }
        return results.toArray(new WidgetMetricMatchCriteriaUIState[results.size()]);
    }

    public Boolean getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(Boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    public Boolean getIsWarRoom() {
        return isWarRoom;
    }

    public void setIsWarRoom(Boolean isWarRoom) {
        this.isWarRoom = isWarRoom;
    }

    public EntityType getTemplateEntityType() {
        return templateEntityType;
    }

    public void setTemplateEntityType(EntityType templateEntityType) {
        this.templateEntityType = templateEntityType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Restores the defaults of fields left null after deserializing from XML.
     */
    public void ensureValidStateAfterDeserializedFromXml() {
        // Each default here equals its field initializer, so after this call isTemplate,
        // isWarRoom, canvasType and layoutType are all non-null.
        if (null == isTemplate) {
            isTemplate = false;
        }
        if (null == isWarRoom) {
            isWarRoom = false;
        }
        if(null == canvasType) {
            canvasType = CustomDashBoardCanvasType.CANVAS_TYPE_ABSOLUTE.name();
        }
        if(null == layoutType) {
            layoutType = "";
        }
    }


}
