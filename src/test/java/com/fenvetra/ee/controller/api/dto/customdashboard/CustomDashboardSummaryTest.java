/*
 * Checks that a summary built from a legacy CustomDashboard reports the legacy type and keeps the
 * dashboard's name.
 */
package com.fenvetra.ee.controller.api.dto.customdashboard;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CustomDashboardSummaryTest {

    @Test
    public void legacyDashboardIsSummarised() {
        CustomDashboard legacy = new CustomDashboard();
        legacy.setName("Ops");
        CustomDashboardSummary summary = new CustomDashboardSummary(legacy);
        assertEquals(CustomDashboardSummary.TYPE_LEGACY, summary.getType());
        assertEquals("Ops", summary.getName());
    }
}
