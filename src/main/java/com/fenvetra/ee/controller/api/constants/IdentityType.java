package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Types of identity available in Controller.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum IdentityType {
    /**
     * A User identity. It is defined by its user name.
     */
    USER,
    /**
     * A Key identity. It is defined by its value, the API key.
     */
    API_KEY,
    /**
     * An OAuth client identity for API client
     */
    API_CLIENT
    ;
}
