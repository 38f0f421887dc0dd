/*
 * Lists the five fields an audit filter may name, matched by name ignoring case.
 */
package com.fenvetra.ee.controller.api.dto.scheduledreports;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

@AS3CodeGen
public enum ScheduledReportAuditFilterName {
    UserName, AccountName, Action, ObjectType, ObjectName;
}
