/*
 * Names the two condition node kinds, matching the JSON subtype names declared on
 * APolicyCondition.
 */
package com.fenvetra.ee.controller.api.dto.policies;

public enum APolicyConditionType {
    POLICY_LEAF_CONDITION,
    POLICY_BOOLEAN_CONDITION;
}
