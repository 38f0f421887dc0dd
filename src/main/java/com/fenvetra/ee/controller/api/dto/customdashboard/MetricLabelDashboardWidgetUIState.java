package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element METRIC_LABEL, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="METRIC_LABEL")
public class MetricLabelDashboardWidgetUIState extends ACustomDashboardDataWidgetUIState {

    private static final long serialVersionUID = 1L;
}
