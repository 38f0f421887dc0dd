package com.fenvetra.ee.controller.api.dto;

/**
 * Query filter for app-agent operations.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AppAgentOperationFilter implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
