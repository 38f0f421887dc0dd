package com.fenvetra.ee.controller.api.exceptions;

/**
 * The referenced object (by id or name) does not exist.
 */
public class ObjectNotFoundException extends ServerException
{
    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException()
    {
        super();
    }

    public ObjectNotFoundException(String message)
    {
        super(message);
    }

    public ObjectNotFoundException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ObjectNotFoundException(Throwable cause)
    {
        super(cause);
    }
}
