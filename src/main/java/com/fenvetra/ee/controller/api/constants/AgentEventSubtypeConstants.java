/*
 * Holds string constants for agent event subtypes, covering tracking and diagnostic operations,
 * license and account problems, and controller-side actions. Values come in two styles: upper-case
 * identifiers equal to the field name, such as OVERFLOW_BT, and readable phrases that may differ
 * from the field name, such as CLASS_RETRANSFORMATION holding "Class Re-Modification". Code that
 * compares a received subtype must use the string value, not the field name.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class AgentEventSubtypeConstants {

    /**
     * The first four values repeat their field names exactly; every later value is a readable
     * phrase instead.
     */
    public static final String OVERFLOW_BT = "OVERFLOW_BT";
    public static final String HTTP_ERROR_CODE_DETAILS = "HTTP_ERROR_CODE_DETAILS";
    public static final String SNAPSHOT_COUNTER = "SNAPSHOT_COUNTER";
    public static final String DEV_MODE_DISABLED_BY_AGENT = "DEV_MODE_DISABLED_BY_AGENT";
    public static final String OBJECT_INSTANCE_TRACKING = "Object Instance Tracking";
    public static final String COLLECTIONS_TRACKING = "Collections Tracking";
    /**
     * The value says Monitoring where the field name says TRACKING; matching is done on the value.
     */
    public static final String CUSTOM_MEMORY_DATA_STRUCTURE_TRACKING = "Custom Memory Data Structure Monitoring";
    public static final String OBJECT_CONTENT_SUMMARY = "Object Content Summary";
    public static final String OBJECT_CONTENT_DUMP = "Object Content Dump";
    public static final String ACTIVITY_TRACE = "Activity Trace";
    public static final String CLASS_RETRANSFORMATION = "Class Re-Modification";
    public static final String MEMORY_CONSTRAINT = "Memory Constraint";
    public static final String INSTRUMENTATION_POINT_NEUTRALIZED = "Instrumentation Point Neutralized";

    //----------------------------
    // License related subtypes
    public static final String NO_LICENSE = "License File Not Found";
    public static final String LICENSE_EXPIRED = "License Expired";
    /**
     * The value reads "Limit Reached" rather than "Exceeded", the same wording used by
     * MAX_APP_AGENTS_PER_MACHINE_EXCEEDED below.
     */
    public static final String LICENSE_LIMIT_EXCEEDED = "License Limit Reached";
    public static final String LICENSE_FILE_INVALID = "Invalid License File";

    /**
     * License file is available but reading the license is disabled.
     */
    public static final String LICENSE_FILE_AVAILABLE_BUT_NOT_READ = "License File Available But Not Read";

    public static final String MAX_APP_AGENTS_PER_MACHINE_EXCEEDED = "Max AppAgents per Machine Limit Reached";
    //-----------------------------

    public static final String NOT_AUTHORIZED = "Not Authorized; Invalid Configuration";
    public static final String INVALID_ACCOUNT = "Invalid Account";
    public static final String ACCOUNT_EXPIRED = "Account Expired";
    public static final String UNKNOWN_HOST = "Unknown Host";
    public static final String RUNBOOK_ACTION_STARTED = "Runbook Action Started";
    public static final String RUNBOOK_ACTION_FINISHED = "Runbook Action Finished";
    /**
     * An exit point has been deleted as part of cleanup of an orphaned exit point.
     */
    public static final String ORPHANED_CRC_DELETED = "Orphaned CRC Deleted";

    /**
     * Backends were attempted to be resolved by clearing the backend identifier and/or properties.
     */
    public static final String BACKEND_RE_RESOLUTION_ATTEMPTED = "Backend Re-Resolution Attempted";
    public static final String TRANSACTION_MONITORING_PAUSED = "Transaction Monitoring Paused";
    public static final String JVM_CRASH_DETECTED = "JVM Crash Detected";

    /**
     * Distinct from LICENSE_EXPIRED above: this value names an expired module rather than the
     * whole license.
     */
    public static final String LICENSE_MODULE_EXPIRED = "License Module Expired";

    public static final String ACCOUNT_LICENSE_FILE_EDITION_INCOMPATIBLE = "Incompatible Account Edition and License File Edition";
}
