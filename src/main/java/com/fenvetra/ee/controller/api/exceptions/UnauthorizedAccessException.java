package com.fenvetra.ee.controller.api.exceptions;

/**
 * The caller is not authorised to see or change the object.
 */
public class UnauthorizedAccessException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
