/*
 * Lists the two node kinds of a metric expression tree, matching the JSON subtype names declared
 * on AMetricExpression.
 */
package com.fenvetra.ee.controller.api.dto.policies;

public enum AMetricExpressionType {

    LEAF_METRIC_EXPRESSION,
    BOOLEAN_METRIC_EXPRESSION;
}
