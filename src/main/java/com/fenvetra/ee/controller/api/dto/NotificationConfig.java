package com.fenvetra.ee.controller.api.dto;

/**
 * Account e-mail/SMTP notification config.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class NotificationConfig implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
