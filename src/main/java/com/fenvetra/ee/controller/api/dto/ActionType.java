/*
 * Lists the fixed set of action kinds, from email and SMS to scripts, workflows and thread dumps.
 */
package com.fenvetra.ee.controller.api.dto;

public enum ActionType
{
	CUSTOM_EMAIL_ACTION(), HTTP_REQUEST_ACTION(), DIAGNOSTIC_SESSION_ACTION(),
    JMX_ACTION(), THREAD_DUMP_ACTION(), SCRIPT_ACTION(), WORKFLOW_ACTION(),
    CUSTOM_ACTION(), AZURE_ACTION(), SMS_ACTION(), EMAIL_ACTION()

}
