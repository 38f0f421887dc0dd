package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * The type of the security provider.
 */
@UiCodeGen
@TSCodeGen(exclude=true)
public enum SecurityProviderType {
    INTERNAL,
    LDAP,
    SAML
}
