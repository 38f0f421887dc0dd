package com.fenvetra.ee.controller.api.dto.preferences;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * General user preferences (name->value).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class GeneralUserPreferences implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
