package com.fenvetra.ee.controller.api.dto;

/**
 * Filter for EUM performance summaries/details.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMPerformanceSummaryFilter implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
