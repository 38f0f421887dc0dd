package com.fenvetra.ee.controller.api.dto;

/**
 * Execution record of a machine task (has id for getTaskExecution).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class TaskExecution implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
