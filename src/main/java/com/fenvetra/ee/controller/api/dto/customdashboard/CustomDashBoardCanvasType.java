package com.fenvetra.ee.controller.api.dto.customdashboard;

/**
 * How widgets are placed on a custom dashboard canvas; stored by name in CustomDashboardUIState.canvasType.
 */
public enum CustomDashBoardCanvasType {
    CANVAS_TYPE_ABSOLUTE
}
