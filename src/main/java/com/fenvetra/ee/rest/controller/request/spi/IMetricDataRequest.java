/*
 * Declares an agent request for metric values: a timestamp, plus metrics added one at a time or as
 * a collection, then sendRequest returns the HTTP execution response.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Collection;
import java.util.Date;

/**
 * Uploads metric values.
 */
public interface IMetricDataRequest extends IAgentRequest
{
    void setTimestamp(Date timestamp);

    void addMetric(RawMetricData metricData);

    void addMetrics(Collection<RawMetricData> metricsData);

    IHttpExecutionResponse sendRequest();
}
