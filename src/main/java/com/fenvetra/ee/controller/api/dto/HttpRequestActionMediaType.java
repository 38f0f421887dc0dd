package com.fenvetra.ee.controller.api.dto;

/**
 * Media type for HTTP-request actions, identified by its id and name.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class HttpRequestActionMediaType implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
