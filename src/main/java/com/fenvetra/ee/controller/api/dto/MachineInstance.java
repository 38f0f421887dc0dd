package com.fenvetra.ee.controller.api.dto;

/**
 * Machine instance record.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MachineInstance implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
