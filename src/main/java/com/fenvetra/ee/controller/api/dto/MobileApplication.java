package com.fenvetra.ee.controller.api.dto;

/**
 * Mobile application record (id, account id, name, SDK key, app key).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class MobileApplication implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
