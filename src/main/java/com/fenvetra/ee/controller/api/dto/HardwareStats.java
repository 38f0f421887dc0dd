package com.fenvetra.ee.controller.api.dto;

/**
 * Hardware statistics of an entity.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class HardwareStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
