package com.fenvetra.ee.controller.api.exceptions;

/**
 * A deploy, undeploy or scale workflow failed to run.
 */
public class WorkflowExecutionException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
