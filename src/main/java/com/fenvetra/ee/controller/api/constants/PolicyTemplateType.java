/*
 * Nineteen constants naming policy template categories, with no fields or behaviour, so callers
 * rely only on the names and their ordinals.
 */
package com.fenvetra.ee.controller.api.constants;

public enum PolicyTemplateType {
    OVERALL_APPLICATION,
    BUSINESS_TRANSACTION,
    ERROR,
    INFRASTRUCTURE,
    NODE_HEALTH_TRANSACTION_PERFORMANCE,
    JMX,
    BACKEND,
    APPLICATION_DIAGNOSTIC_DATA,
    INFORMATION_POINT,
    OTHER,
    EUMPAGES,
    EUMAJAXREQUESTS,
    EUMIFRAMES,
    EUMVIRTUALPAGES,
    EUMSYNTHETIC,
    MOBILE_NETWORK_REQUESTS,
    SERVICEENDPOINTS,
    DB_SERVER,
    SIM
}
