package com.fenvetra.ee.controller.api.dto;

/**
 * Kind of node (runtime) of an application component.
 */
public enum NodeType {
}
