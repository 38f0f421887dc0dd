package com.fenvetra.ee.controller.api.dto;

/**
 * Deployer configuration (YAML content, agent type, filename).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class DeployerConfiguration implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
