/*
 * Declares SPECIFIC and NAME_MATCH; reordering them changes their ordinal() values.
 */
package com.fenvetra.ee.controller.api.constants;

/**
 * Observed (matched) Entity Type
 *
 */
public enum ComponentMatchCriteriaType {
    SPECIFIC, NAME_MATCH;

}
