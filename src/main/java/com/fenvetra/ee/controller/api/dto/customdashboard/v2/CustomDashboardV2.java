package com.fenvetra.ee.controller.api.dto.customdashboard.v2;

import com.fenvetra.ee.controller.api.dto.customdashboard.ADashboard;

/**
 * Custom dashboard in the v2 format, told apart from legacy dashboards in CustomDashboardSummary.
 */
public class CustomDashboardV2 extends ADashboard {

    private static final long serialVersionUID = 1L;
}
