/*
 * Enumerates the entity-match criteria kinds; each constant is also a JSON subtype name on
 * APolicyAffectedEntityMatchCriteria.
 */
package com.fenvetra.ee.controller.api.dto.policies;

/**
 * Specifies the set of entities against which an Alert rule must be evaluated.
 */
public enum APolicyAffectedEntityMatchCriteriaType {
    BT_AFFECTED_EMC,
    BACKEND_AFFECTED_EMC,
    EUM_AFFECTED_EMC,
    ERRORS_AFFECTED_EMC,
    INFRASTRUCTURE_AFFECTED_EMC,
    OVERALL_AFFECTED_EMC,
    JMX_AFFECTED_EMC,
    OTHER_AFFECTED_EMC, 
    DB_SERVER_AFFECTED_EMC,
    SIM_AFFECTED_EMC, ;
}
