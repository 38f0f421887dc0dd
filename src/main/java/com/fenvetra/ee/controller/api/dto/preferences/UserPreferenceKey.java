package com.fenvetra.ee.controller.api.dto.preferences;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Key identifying a user preference (type + name).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class UserPreferenceKey implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
