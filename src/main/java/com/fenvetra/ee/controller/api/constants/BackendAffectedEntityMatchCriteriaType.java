package com.fenvetra.ee.controller.api.constants;

/**
 * How a health rule selects backends.
 */
public enum BackendAffectedEntityMatchCriteriaType {
    ALL_BACKENDS,
    SPECIFIC_BACKENDS,
    NAME_MATCH,
    BACKENDS_OF_SPECIFIC_TYPE
}
