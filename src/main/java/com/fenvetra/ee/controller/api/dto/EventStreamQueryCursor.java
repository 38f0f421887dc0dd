package com.fenvetra.ee.controller.api.dto;

/**
 * Cursor/position in event stream results.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EventStreamQueryCursor implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
