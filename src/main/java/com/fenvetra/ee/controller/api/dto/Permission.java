package com.fenvetra.ee.controller.api.dto;

/**
 * One permission entry of a role.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Permission implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
