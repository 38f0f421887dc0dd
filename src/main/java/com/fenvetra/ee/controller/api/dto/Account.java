package com.fenvetra.ee.controller.api.dto;

/**
 * Controller account (tenant) record: id, name, access key, licensing, settings.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Account implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
