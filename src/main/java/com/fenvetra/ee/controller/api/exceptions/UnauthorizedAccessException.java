package com.fenvetra.ee.controller.api.exceptions;

/**
 * The caller is not authorised to see or change the object.
 */
public class UnauthorizedAccessException extends ServerException
{
    private static final long serialVersionUID = 1L;

    public UnauthorizedAccessException()
    {
        super();
    }

    public UnauthorizedAccessException(String message)
    {
        super(message);
    }

    public UnauthorizedAccessException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public UnauthorizedAccessException(Throwable cause)
    {
        super(cause);
    }
}
