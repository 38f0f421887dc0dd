package com.fenvetra.ee.controller.api.exceptions;

/**
 * The referenced object (by id or name) does not exist.
 */
public class ObjectNotFoundException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
