/*
 * Two-outcome result type whose only constants are SUCCESS and FAILURE.
 */
package com.fenvetra.ee.controller.api.constants;

public enum ActionStatus {

    SUCCESS, FAILURE;

}
