package com.fenvetra.ee.controller.api.dto;

/**
 * Kind of component an application component item of the metric tree stands for.
 */
public enum ComponentType {
}
