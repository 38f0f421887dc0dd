package com.fenvetra.ee.controller.api.dto.customdashboard;

/**
 * Where a graph or pie widget shows its legend.
 */
public enum LegendPosition {
}
