package com.fenvetra.ee.controller.api.exceptions;

/**
 * A failure in the compute/cloud connector that drives machines.
 */
public class ConnectorException extends ServerException
{
    private static final long serialVersionUID = 1L;
}
