package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element GAUGE, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="GAUGE")
public class DashboardGaugeWidgetUIState extends ACustomDashboardDataWidgetUIState {

    private static final long serialVersionUID = 1L;

    private String title;
    private long minValue;
    private long maxValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public String toString() {
        return "DashboardGaugeWidgetUIState{" + "title=" + title + ", " + "minValue=" + minValue + ", " + "maxValue=" + maxValue + "}";
    }
}
