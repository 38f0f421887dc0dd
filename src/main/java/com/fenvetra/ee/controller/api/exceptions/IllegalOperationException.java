package com.fenvetra.ee.controller.api.exceptions;

/**
 * The operation is not allowed in this state or deployment.
 */
public class IllegalOperationException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
