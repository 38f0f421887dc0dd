package com.fenvetra.ee.controller.api.dto;

/**
 * Bundle of a user's preferences.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class UserPreferences implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
