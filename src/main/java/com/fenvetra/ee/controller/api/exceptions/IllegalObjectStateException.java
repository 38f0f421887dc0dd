package com.fenvetra.ee.controller.api.exceptions;

/**
 * The object passed in is in an invalid state (it failed validation).
 */
public class IllegalObjectStateException extends ServerException
{
    private static final long serialVersionUID = 1L;

    public IllegalObjectStateException()
    {
        super();
    }

    public IllegalObjectStateException(String message)
    {
        super(message);
    }

    public IllegalObjectStateException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public IllegalObjectStateException(Throwable cause)
    {
        super(cause);
    }
}
