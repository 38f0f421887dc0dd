package com.fenvetra.ee.controller.api.dto;

/**
 * "snooze" window suppressing actions for an application/entities.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ActionSuppressionWindow implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
