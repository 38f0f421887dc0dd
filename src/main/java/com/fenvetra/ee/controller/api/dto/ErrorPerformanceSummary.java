package com.fenvetra.ee.controller.api.dto;

/**
 * Error counts/rates per error over a range.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ErrorPerformanceSummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
