package com.fenvetra.ee.controller.api.dto;

/**
 * HTTP-request action template.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class HttpRequestActionPlan implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
