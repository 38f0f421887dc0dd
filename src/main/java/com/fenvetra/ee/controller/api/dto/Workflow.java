package com.fenvetra.ee.controller.api.dto;

/**
 * Workflow (sequence of tasks) of an application.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Workflow implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
