package com.fenvetra.ee.controller.api.constants;

/**
 * How a health rule selects business transactions.
 */
public enum BTAffectedEntityMatchCriteriaType {
}
