package com.fenvetra.ee.controller.api.dto;

/**
 * Metric definition by id (name, id, rollups).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Metric implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
