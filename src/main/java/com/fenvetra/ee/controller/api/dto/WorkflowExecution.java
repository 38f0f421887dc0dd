package com.fenvetra.ee.controller.api.dto;

/**
 * Execution handle/result of a workflow run.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class WorkflowExecution implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
