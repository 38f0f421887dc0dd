package com.fenvetra.ee.controller.api.dto;

/**
 * Next chunk of streamed metric values with sequence id.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class SequencedMetricDataForNode implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
