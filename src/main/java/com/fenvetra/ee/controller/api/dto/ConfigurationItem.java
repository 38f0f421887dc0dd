package com.fenvetra.ee.controller.api.dto;

/**
 * One controller configuration setting (name, value, description).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ConfigurationItem implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
