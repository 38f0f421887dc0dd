package com.fenvetra.ee.controller.api.dto;

/**
 * Per-node request statistics for a BT; the name keeps the spelling used by the service interface.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ApplicationCompnentNodePerformanceRequestStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
