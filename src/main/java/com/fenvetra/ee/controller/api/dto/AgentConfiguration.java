package com.fenvetra.ee.controller.api.dto;

/**
 * Hierarchical agent configuration (set of properties for an entity level).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AgentConfiguration implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
