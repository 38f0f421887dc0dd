package com.fenvetra.ee.controller.api.dto;

/**
 * Controller user record.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class User implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
