package com.fenvetra.ee.controller.api.dto;

/**
 * Severity level summary of an affected entity.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class SeveritySummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
