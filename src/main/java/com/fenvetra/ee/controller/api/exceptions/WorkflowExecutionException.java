package com.fenvetra.ee.controller.api.exceptions;

/**
 * A deploy, undeploy or scale workflow failed to run.
 */
public class WorkflowExecutionException extends ServerException
{
    private static final long serialVersionUID = 1L;

    public WorkflowExecutionException()
    {
        super();
    }

    public WorkflowExecutionException(String message)
    {
        super(message);
    }

    public WorkflowExecutionException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public WorkflowExecutionException(Throwable cause)
    {
        super(cause);
    }
}
