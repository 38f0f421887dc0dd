/*
 * Fixed set of values for the type property of ScheduledReport.
 */
package com.fenvetra.ee.controller.api.dto.scheduledreports;

public enum ScheduledReportType {
	APP_HEALTH, CUSTOM_DASH, CONTROLLER_AUDIT, ANY_PAGE
}
