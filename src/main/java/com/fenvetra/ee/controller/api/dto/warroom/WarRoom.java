package com.fenvetra.ee.controller.api.dto.warroom;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * War room record (security token, dashboard, members).
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class WarRoom implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
