/*
 * Defines the agent request that carries raw metric data, with a timestamp and a machine id, in
 * the form of a list of RawMetricData that addMetrics can extend.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.rest.controller.request.spi.IMetricDataRequest;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface IMetricControllerDataRequest extends IMetricDataRequest, IAgentControllerRequest {
    public static final String METRICS_SUFFIX = "metrics";

    List<RawMetricData> getMetrics();

    Date getTimestamp();

    long getMachine();

    void addMetrics(Collection<RawMetricData> naRawMetricData);
}
