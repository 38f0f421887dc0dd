package com.fenvetra.ee.controller.api.exceptions;

/**
 * The caller lacks a permission that the operation needs.
 */
public class PermissionException extends ServerException
{
    private static final long serialVersionUID = 1L;

    public PermissionException()
    {
        super();
    }

    public PermissionException(String message)
    {
        super(message);
    }

    public PermissionException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public PermissionException(Throwable cause)
    {
        super(cause);
    }
}
