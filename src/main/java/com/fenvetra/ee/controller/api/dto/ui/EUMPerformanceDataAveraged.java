package com.fenvetra.ee.controller.api.dto.ui;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Averaged EUM performance data.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class EUMPerformanceDataAveraged implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
