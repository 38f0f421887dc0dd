package com.fenvetra.ee.controller.api.dto.dashboard;

/**
 * Scale of the value axis of a dashboard graph.
 */
public enum GraphAxisType {
}
