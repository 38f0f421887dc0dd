package com.fenvetra.ee.controller.api.dto;

/**
 * Node known to no tier yet.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class UnregisteredComponentNode implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
