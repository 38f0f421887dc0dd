package com.fenvetra.ee.controller.api.dto;

/**
 * Info on an agent trying to connect / connected (deprecated licensing path).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AgentInstallInfo implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
