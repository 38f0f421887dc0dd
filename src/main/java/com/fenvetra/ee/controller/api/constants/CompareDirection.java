/*
 * Direction in which metrics are compared against their baseline when ranking the top deviating
 * metrics: only those above the baseline, only those below it, or both.
 */
package com.fenvetra.ee.controller.api.constants;

public enum CompareDirection {
    HIGHER,
    LOWER,
    BOTH
}
