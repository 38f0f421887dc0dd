package com.fenvetra.ee.controller.api.dto;

/**
 * Abstract per-runtime memory statistics record (JVM/CLR) over a time range.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public abstract class ARuntimeMemoryStats implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
