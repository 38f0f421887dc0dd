package com.fenvetra.ee.controller.api.dto.customdashboard;

/**
 * Widget that shows metric data; its metric match criteria are tied to it by its widget guid.
 */
public abstract class ACustomDashboardDataWidgetUIState extends ACustomDashboardWidgetUIState {

    private static final long serialVersionUID = 1L;
}
