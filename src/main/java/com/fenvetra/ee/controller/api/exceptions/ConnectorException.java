package com.fenvetra.ee.controller.api.exceptions;

/**
 * A failure in the compute/cloud connector that drives machines.
 */
public class ConnectorException extends ServerException
{
    private static final long serialVersionUID = 1L;

    public ConnectorException()
    {
        super();
    }

    public ConnectorException(String message)
    {
        super(message);
    }

    public ConnectorException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ConnectorException(Throwable cause)
    {
        super(cause);
    }
}
