package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element GAUGE, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="GAUGE")
public class DashboardGaugeWidgetUIState extends ACustomDashboardDataWidgetUIState {

    private static final long serialVersionUID = 1L;
}
