package com.fenvetra.ee.controller.api.dto.serviceendpoint;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;

/**
 * Service endpoint performance summary.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class ServiceEndpointPerformanceSummary implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
