package com.fenvetra.ee.controller.api.dto;

/**
 * Deployer environment with an assigned configuration id.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class DeployerEnvironment implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
