package com.fenvetra.ee.controller.api.dto;

/**
 * Event reactor / policy record.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EventReactor implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
