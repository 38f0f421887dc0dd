package com.fenvetra.ee.controller.api.dto;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
