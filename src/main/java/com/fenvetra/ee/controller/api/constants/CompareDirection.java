/*
 * Direction in which metrics are compared against their baseline when ranking the top deviating
 * metrics.
 */
package com.fenvetra.ee.controller.api.constants;

public enum CompareDirection {
}
