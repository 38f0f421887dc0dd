package com.fenvetra.ee.controller.api.dto;

/**
 * Filter for incident listing.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class IncidentFilter implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
