/*
 * Three JMX match modes: any, specific, or custom.
 */
package com.fenvetra.ee.controller.api.constants;

public enum JMXMatchCriteriaType {
    ANY,
    SPECIFIC,
    CUSTOM
}
