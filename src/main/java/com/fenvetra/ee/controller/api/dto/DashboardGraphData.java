package com.fenvetra.ee.controller.api.dto;

/**
 * Time-series data for application/tier/node/BT/service-endpoint dashboards.
 * The service interfaces of this library use only its type; the controller program that
 * implements them gives it its content.
 */
public class DashboardGraphData implements SingularitySerializable
{
    private static final long serialVersionUID = 1L;
}
