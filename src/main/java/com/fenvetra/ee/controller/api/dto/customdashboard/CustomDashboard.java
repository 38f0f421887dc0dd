package com.fenvetra.ee.controller.api.dto.customdashboard;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Custom dashboard, legacy format.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class CustomDashboard extends ADashboard implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
