package com.fenvetra.ee.controller.api.dto.preferences;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Stored user preference (key, name, type, value).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class UserPreference implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
