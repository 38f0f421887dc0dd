package com.fenvetra.ee.controller.api.dto.customdashboard;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Custom dashboard widget bound by JAXB as element LABEL, the name CustomDashboardUIState's widget array maps to this class.
 */
@XmlRootElement(name="LABEL")
public class TextDashboardWidgetUIState extends ACustomDashboardWidgetUIState {

    private static final long serialVersionUID = 1L;
}
