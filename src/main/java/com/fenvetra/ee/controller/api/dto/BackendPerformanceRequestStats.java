package com.fenvetra.ee.controller.api.dto;

/**
 * Request statistics of one backend.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class BackendPerformanceRequestStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
