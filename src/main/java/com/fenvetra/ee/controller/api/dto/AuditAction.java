/*
 * Enumerates the auditable events. These are logins and logouts, user preference changes, group
 * membership and role changes, generic object create, update and delete, SAML and LDAP
 * configuration changes, dashboard and configuration views, flow icon moves and log level changes.
 * Ordinals follow declaration order, so inserting a constant shifts the ordinal of every constant
 * after it.
 */
package com.fenvetra.ee.controller.api.dto;

public enum AuditAction
{
    // authentication operations
    LOGIN(), LOGIN_FAILED(), LOGOUT(), LOGOUT_FAILED(), ACCOUNT_REENABLED(),

    /** User preference changes */
    USER_PASSWORD_CHANGED(), USER_EMAIL_CHANGED(), USER_PASSWORD_RESET(), USER_PASSWORD_RESET_COMPLETED(),

    // user/group actions
    USER_ADD_TO_GROUP(), USER_REMOVE_FROM_GROUP(),
    /**
     * Role changes are audited separately for users and for groups, with one add constant and one
     * remove constant each.
     */
    USER_ADD_ACCOUNT_ROLE(), USER_REMOVE_ACCOUNT_ROLE(),
    GROUP_ADD_ACCOUNT_ROLE(), GROUP_REMOVE_ACCOUNT_ROLE(),
    // object related operations
    OBJECT_CREATED(), OBJECT_DELETED(), OBJECT_UPDATED(),
    // SAML configuration updates
    SAML_AUTHENTICATION_CONFIG_CREATED(), SAML_AUTHENTICATION_CONFIG_UPDATED(), SAML_AUTHENTICATION_CONFIG_DELETED(),
    // LDAP config updates
    LDAP_CONFIG_CREATED(), LDAP_CONFIG_UPDATED(), LDAP_CONFIG_DELETED(),

    // view operations
    VIEW_APPLICATION_DASHBOARD(), VIEW_TIER_DASHBOARD(), VIEW_BUSINESS_TRANSACTION_DASHBOARD(),
    VIEW_NODE_DASHBOARD(), VIEW_METRIC_BROWSER(),
    VIEW_SNAPSHOTS(), VIEW_REGRESSION_ANALYSIS(),

    // Configuration operations
    VIEW_CONFIG_TRANSACTION_DETECTION(), VIEW_CONFIG_BACKEND_DETECTION(), VIEW_CONFIG_ERROR_DETECTION(), VIEW_CONFIG_DIAGNOSTIC_DATA_COLLECTORS(),
    VIEW_CONFIG_CALLGRAPH(), VIEW_CONFIG_JMX(), VIEW_CONFIG_MEMORY_MONITORING(), VIEW_CONFIG_EUM(),

    FLOW_ICON_MOVED(),

    // log related operations
    LOG_LEVEL_CHANGED()

}
