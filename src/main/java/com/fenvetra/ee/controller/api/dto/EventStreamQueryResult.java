package com.fenvetra.ee.controller.api.dto;

/**
 * One page of event stream items plus next cursor.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EventStreamQueryResult implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
