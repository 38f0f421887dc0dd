package com.fenvetra.ee.controller.api.dto;

/**
 * Diagnostic statistics of one agent over a time range.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AgentDiagnosticStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
