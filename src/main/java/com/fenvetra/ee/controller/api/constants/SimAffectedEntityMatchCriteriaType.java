/*
 * Three ways to pick affected machines: all of them, specific ones, or those of one tier.
 */
package com.fenvetra.ee.controller.api.constants;

public enum SimAffectedEntityMatchCriteriaType {
	ALL_MACHINES,
	SPECIFIC_MACHINES,
	MACHINES_OF_SPECIFIC_TIER;
}
