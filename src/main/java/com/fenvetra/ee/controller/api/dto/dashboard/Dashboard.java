package com.fenvetra.ee.controller.api.dto.dashboard;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Legacy (HTML) dashboard.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class Dashboard implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
