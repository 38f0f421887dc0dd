package com.fenvetra.ee.controller.api.dto;

/**
 * Result transcript of testing a custom e-mail action plan.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class CustomEmailActionTranscript implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
