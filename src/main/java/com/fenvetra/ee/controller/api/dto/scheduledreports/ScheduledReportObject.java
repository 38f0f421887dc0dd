/*
 * Fixed set of values for ScheduledReport's scheduledReportObject property.
 */
package com.fenvetra.ee.controller.api.dto.scheduledreports;

public enum ScheduledReportObject {
	application, NONE
}
