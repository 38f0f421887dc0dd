package com.fenvetra.ee.controller.api.dto;

/**
 * License usage at five-minute resolution.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class LicenseUsage implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
