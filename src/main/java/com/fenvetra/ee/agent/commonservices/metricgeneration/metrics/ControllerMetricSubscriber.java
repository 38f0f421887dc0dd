/*
 * Talks to one controller on behalf of the metric reporter. registerMetrics sends the identifiers
 * of new metrics, writes each id the controller returns into the identifier object itself, and
 * returns only the metrics that got an id. Metrics the controller lists as invalid are purged from
 * the given factory. publish sends a timeslice's registered values stamped with its time, and
 * counts them once the send succeeds. isInitialized reports the flag switched by hotEnable and
 * hotDisable.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.IMetricAggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.AgentRawMetricData;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.MetricDataBinaryRequest;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registers new metrics with one controller ({@link MetricRegistrationRequest}, which answers with their ids) and
 * sends each timeslice's metric values ({@link MetricDataBinaryRequest}).
 */
public class ControllerMetricSubscriber implements IMetricSubscriber {

    private final String controllerHost;
    private final int controllerPort;
    private final String machineId;
    private final String nodeId;
    private final ILogger logger;
    private volatile boolean enabled = true;
    /**
     * An atomic counter, so the total read by getMetricsUploaded stays consistent while publish
     * adds to it.
     */
    private final AtomicLong metricsUploaded = new AtomicLong();

    public ControllerMetricSubscriber(String controllerHost, int controllerPort, String machineId, String nodeId,
                                      ILogger logger) {
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.machineId = machineId;
        this.nodeId = nodeId;
        this.logger = logger;
    }

    public List<AgentRawMetricData> registerMetrics(List<AgentRawMetricData> metricDataList, IMetricAggregatorFactory factory)
            throws MetricRegistrationException {
        MetricRegistrationRequest request = new MetricRegistrationRequest(logger, controllerHost, controllerPort, machineId);
        if (nodeId != null) {
            request.setComponentNodeId(nodeId);
        }
        List<RawMetricIdentifier> ids = new ArrayList<RawMetricIdentifier>();
        for (AgentRawMetricData data : metricDataList) {
            ids.add(data.getMetricIdentifier());
        }
        // Every identifier is sent with the APP_AGENT type.
        request.setUnregisteredMetrics(ids, AgentType.APP_AGENT);
        IHttpExecutionResponse response = request.sendRequest();
        // A missing response, a transport exception or a non-OK status all throw, which makes the
        // reporter keep the timeslice for a later run.
        if (response == null || response.isExceptionHappened() || response.isStatusNotOk()) {
            throw new MetricRegistrationException("Metric registration failed: "
                    + (response == null ? "no response" : response.getExceptionMessage()));
        }
        MetricRegistrationRequest answer;
        try {
            // The answer is read by building a request object from the response body.
            answer = new MetricRegistrationRequest(response.getResponseBody(), logger);
        } catch (ResponseReadException e) {
            throw new MetricRegistrationException("Could not read the metric registration answer", e);
        }
        Map<String, String> registeredIds = answer.getRegisteredMetrics();
        Set<String> invalid = answer.getInvalidMetrics();
        List<AgentRawMetricData> registered = new ArrayList<AgentRawMetricData>();
        for (AgentRawMetricData data : metricDataList) {
            String name = data.getMetricIdentifier().getName();
            // Ids are matched by metric name; with no id map in the answer, no metric counts as
            // registered.
            String id = registeredIds == null ? null : registeredIds.get(name);
            if (id != null) {
                try {
                    // Setting the id on the shared identifier is what lets the aggregator
                    // factory's next aggregateAll see it as registered. trim lets "42 " parse as
                    // 42; an id such as "x" is logged and the metric falls through to the invalid
                    // check.
                    data.getMetricIdentifier().setId(Long.parseLong(id.trim()));
                    registered.add(data);
                    continue;
                } catch (NumberFormatException e) {
                    logger.warn("Controller gave metric [" + name + "] an invalid id [" + id + "]");
                }
            }
            // A metric that got no usable id and is not listed as invalid keeps id 0, so it is
            // offered for registration again with a later timeslice.
            if (invalid != null && invalid.contains(name) && factory != null) {
                logger.warn("Controller rejected metric [" + name + "]");
                factory.purge(data.getMetricIdentifier());
            }
        }
        return registered;
    }

    public void publish(MetricsForTimeslice metrics) throws MetricSendException {
        AgentRawMetricData[] values = metrics.getMetrics().getRegisteredMetrics();
        // With no registered values, no request is sent and nothing is counted. The call returns
        // normally, so the reporter still removes the timeslice.
        if (values.length == 0) {
            return;
        }
        MetricDataBinaryRequest request = new MetricDataBinaryRequest(controllerHost, controllerPort, machineId, logger);
        request.setTimestamp(metrics.getTimestamp());
        List<RawMetricData> data = new ArrayList<RawMetricData>(values.length);
        for (AgentRawMetricData value : values) {
            data.add(value);
        }
        request.addMetrics(data);
        IHttpExecutionResponse response = request.sendRequest();
        if (response == null || response.isExceptionHappened() || response.isStatusNotOk()) {
            throw new MetricSendException("Metric data request failed: "
                    + (response == null ? "no response" : response.getExceptionMessage()));
        }
        // The count grows only after a successful send, by the number of values sent.
        metricsUploaded.addAndGet(values.length);
    }

    public boolean isInitialized() {
        // The flag starts as true, so the subscriber reports ready until hotDisable is called.
        return enabled;
    }

    public void hotEnable() {
        enabled = true;
    }

    public void hotDisable() {
        enabled = false;
    }

    /**
     * @return the number of metric values sent so far
     */
    public long getMetricsUploaded() {
        return metricsUploaded.get();
    }
}
