package com.fenvetra.ee.controller.api.dto;

/**
 * EUM performance detail result set.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMPerformanceDetailsResults implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
