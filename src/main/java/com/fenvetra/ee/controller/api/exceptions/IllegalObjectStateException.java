package com.fenvetra.ee.controller.api.exceptions;

/**
 * The object passed in is in an invalid state (it failed validation).
 */
public class IllegalObjectStateException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
