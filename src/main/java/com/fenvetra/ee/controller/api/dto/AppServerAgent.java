package com.fenvetra.ee.controller.api.dto;

/**
 * App-server agent record (per node).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AppServerAgent implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
