package com.fenvetra.ee.controller.api.dto;

/**
 * Metric data returned for a widget match criteria.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MetricDataResult implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
