package com.fenvetra.ee.controller.api.dto;

/**
 * User role record.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Role implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
