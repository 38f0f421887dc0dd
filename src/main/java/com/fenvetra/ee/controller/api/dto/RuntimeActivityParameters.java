package com.fenvetra.ee.controller.api.dto;

/**
 * Parameters of a deploy/undeploy/scale activity.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class RuntimeActivityParameters implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
