/*
 * Two ways to pick affected entities: by node or by JMX instance name.
 */
package com.fenvetra.ee.controller.api.constants;

public enum JMXAffectedEntityMatchCriteriaType {
    NODES,
    JMX_INSTANCE_NAME
}
