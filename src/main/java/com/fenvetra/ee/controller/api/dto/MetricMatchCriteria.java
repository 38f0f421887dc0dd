package com.fenvetra.ee.controller.api.dto;

/**
 * Criteria selecting metrics for a widget.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MetricMatchCriteria implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
