package com.fenvetra.ee.controller.api.dto;

/**
 * Data to import/update an existing machine.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MachineInstanceImportInfo implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
