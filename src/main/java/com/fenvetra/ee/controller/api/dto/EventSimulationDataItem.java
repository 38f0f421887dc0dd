package com.fenvetra.ee.controller.api.dto;

/**
 * One simulated event row.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EventSimulationDataItem implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
