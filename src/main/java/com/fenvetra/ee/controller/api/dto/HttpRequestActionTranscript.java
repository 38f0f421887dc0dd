package com.fenvetra.ee.controller.api.dto;

/**
 * Result transcript of testing an HTTP-request action plan.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class HttpRequestActionTranscript implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
