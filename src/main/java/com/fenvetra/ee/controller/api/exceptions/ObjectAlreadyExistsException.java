package com.fenvetra.ee.controller.api.exceptions;

/**
 * A create or update clashes with an object that already exists under the same name.
 */
public class ObjectAlreadyExistsException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
