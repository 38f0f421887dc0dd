package com.fenvetra.ee.controller.api.dto.preferences;

import java.io.Serializable;

/**
 * Base of the values stored as user preferences.
 */
public abstract class AUserPreferenceValue implements Serializable {

    private static final long serialVersionUID = 1L;
}
