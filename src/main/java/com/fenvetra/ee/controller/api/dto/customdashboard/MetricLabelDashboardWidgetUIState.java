package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element METRIC_LABEL, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="METRIC_LABEL")
public class MetricLabelDashboardWidgetUIState extends ACustomDashboardDataWidgetUIState {

    private static final long serialVersionUID = 1L;

    private String labelText;

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    @Override
    public String toString() {
        return "MetricLabelDashboardWidgetUIState{" + "labelText=" + labelText + "}";
    }
}
