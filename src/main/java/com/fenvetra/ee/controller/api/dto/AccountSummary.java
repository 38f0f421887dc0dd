package com.fenvetra.ee.controller.api.dto;

/**
 * Summary view of the current account.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class AccountSummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
