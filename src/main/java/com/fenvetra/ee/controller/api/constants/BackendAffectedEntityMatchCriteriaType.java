package com.fenvetra.ee.controller.api.constants;

/**
 * How a health rule selects backends.
 */
public enum BackendAffectedEntityMatchCriteriaType {
}
