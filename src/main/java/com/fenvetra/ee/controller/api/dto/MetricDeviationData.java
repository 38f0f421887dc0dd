package com.fenvetra.ee.controller.api.dto;

/**
 * One row of top-deviating metrics.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MetricDeviationData implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
