package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Oracle IO report data.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class DBOracleIOReportMetricData implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
