package com.fenvetra.ee.controller.api.dto;

/**
 * Account role record (name, permissions, linked users/groups).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AccountRole implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
