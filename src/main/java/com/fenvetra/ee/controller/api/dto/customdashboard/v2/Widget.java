package com.fenvetra.ee.controller.api.dto.customdashboard.v2;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * V2 dashboard widget.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Widget implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
