package com.fenvetra.ee.controller.api.dto;

/**
 * Description used to create a standalone machine.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MachineDescriptor implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
