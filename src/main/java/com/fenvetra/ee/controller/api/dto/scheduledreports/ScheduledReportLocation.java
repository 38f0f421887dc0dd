/*
 * Fixed set of values for ScheduledReport's scheduledReportLocation property.
 */
package com.fenvetra.ee.controller.api.dto.scheduledreports;

public enum ScheduledReportLocation {
	AD_HOME, APPS_ALL_DASHBOARD, EUM_WEB_MAIN_DASHBOARD, NONE, CUSTOM_DASH
}
