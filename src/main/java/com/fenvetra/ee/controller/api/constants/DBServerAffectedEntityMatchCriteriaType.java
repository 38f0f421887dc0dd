/*
 * Declares exactly two constants, ALL_DB_SERVERS and SPECIFIC_DB_SERVERS, with ordinals 0 and 1.
 */
package com.fenvetra.ee.controller.api.constants;

public enum DBServerAffectedEntityMatchCriteriaType {

    ALL_DB_SERVERS, SPECIFIC_DB_SERVERS;
}
