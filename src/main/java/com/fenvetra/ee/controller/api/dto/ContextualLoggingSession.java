package com.fenvetra.ee.controller.api.dto;

/**
 * Contextual logging session on a node.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ContextualLoggingSession implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
