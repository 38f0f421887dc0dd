package com.fenvetra.ee.controller.api.dto;

/**
 * License usage aggregated to an hour.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AggregatedLicenseUsage implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
