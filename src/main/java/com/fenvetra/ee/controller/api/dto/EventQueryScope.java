package com.fenvetra.ee.controller.api.dto;

/**
 * Bundled event query (time range, application, entity, event types, severities, paging).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EventQueryScope implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
