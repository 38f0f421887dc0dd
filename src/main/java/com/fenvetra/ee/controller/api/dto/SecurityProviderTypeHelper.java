/*
 * Decides whether a user and a user group may be paired, from their security provider types.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;

@TSCodeGen(exclude=true)
public class SecurityProviderTypeHelper {
    public static boolean isUserAndUserGroupCompatible(SecurityProviderType userProviderType, SecurityProviderType userGroupProviderType)
    {
        // Compatible when neither is LDAP, or both match: LDAP with INTERNAL is false, LDAP with
        // LDAP is true.
        return userProviderType != SecurityProviderType.LDAP  && userGroupProviderType != SecurityProviderType.LDAP || userProviderType == userGroupProviderType;
    }
}
