package com.fenvetra.ee.controller.api.exceptions;

/**
 * Checked exception for a general server-side failure of a controller API call. The more specific
 * outcomes extend it, so that they can be told apart from a general failure while a method that
 * declares only ServerException may still throw them.
 */
public class ServerException extends Exception
{
    private static final long serialVersionUID = 1L;
}
