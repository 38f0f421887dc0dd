package com.fenvetra.ee.controller.api.dto;

/**
 * Tier record (id, application id, name, type, nodes).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ApplicationComponent implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
