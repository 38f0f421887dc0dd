/*
 * Three ways to pick info points: all of them, a specific set, or by name match.
 */
package com.fenvetra.ee.controller.api.constants;

public enum InfoPointAffectedEntityMatchCriteriaType {
    ALL_INFO_POINTS,
    SPECIFIC_INFO_POINTS,
    NAME_MATCH
}
