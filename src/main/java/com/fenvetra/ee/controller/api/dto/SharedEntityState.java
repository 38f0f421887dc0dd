package com.fenvetra.ee.controller.api.dto;

/**
 * Sharing state (public/share token) of a dashboard or war room.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class SharedEntityState implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
