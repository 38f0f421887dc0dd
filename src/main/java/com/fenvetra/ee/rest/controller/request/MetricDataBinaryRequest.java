/*
 * Builds and reads the binary request that sends raw metric data to the controller under a
 * "metrics" path, keeping a timestamp string and a metric list in the inherited payload. The
 * host-based constructor puts its own list into the payload, so addMetric and addMetrics append
 * directly to what gets sent. getMetrics reads the payload, so it also works for requests rebuilt
 * from a servlet request or response. The error count and back-off helper are static and shared by
 * every instance, and getMetricDataRequestErrorCount exposes that count without needing an
 * instance.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.controller.IMetricControllerDataRequest;
import com.fenvetra.ee.util.javaspecific.atomic.AgentAtomicIntegerImpl;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IAgentAtomicInteger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class MetricDataBinaryRequest extends ABinaryControllerRequest implements IMetricControllerDataRequest {

    /**
     * Only the host-based constructor creates this list; the other constructors leave it null, so
     * adding metrics needs an instance built that way.
     */
    private List<RawMetricData> metricContainer = null;
    private Date timestamp;

    private static final int METRIC_DATA_MAX_CALLS_BETWEEN_ATTEMPTS = 6;
    private static final int METRIC_DATA_ERROR_LIMIT = 5;
    private static final ConnectionBackOffHelper backOffHelper = new ConnectionBackOffHelper(METRIC_DATA_MAX_CALLS_BETWEEN_ATTEMPTS, METRIC_DATA_ERROR_LIMIT);

    private static final IAgentAtomicInteger metricDataErrorCount = new AgentAtomicIntegerImpl(0);

    public MetricDataBinaryRequest(ILogger logger) {
        super(logger);
    }

    public MetricDataBinaryRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        super(response, logger);
    }

    public MetricDataBinaryRequest(String controllerHost, int port, String machineId, ILogger logger) {
        super(controllerHost, port, machineId, logger);
        url += "/" + "metrics";
        this.metricContainer = new ArrayList<RawMetricData>();
        // Putting this exact list into the payload is what makes later additions part of the
        // payload.
        payload.put("metric", this.metricContainer);
    }

    public MetricDataBinaryRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
    }

    public void setTimestamp(Date timestamp) {
        // Stored as decimal epoch milliseconds; clearing the cached Date forces the next
        // getTimestamp to reparse.
        payload.put("timestamp", String.valueOf(timestamp.getTime()));
        this.timestamp = null;
    }

    public void addMetric(RawMetricData metricData) {
        this.metricContainer.add(metricData);
    }

    public List<RawMetricData> getMetrics() {
        // Returns null when the payload has no "metric" entry.
        return (List<RawMetricData>) payload.get("metric");
    }

    public Date getTimestamp() {
        // Parses the stored string once and caches it; returns null while no timestamp has been
        // set.
        if (timestamp == null) {
            String timestampStr = (String) payload.get("timestamp");
            if (timestampStr == null) {
                return null;
            }
            timestamp = new Date(Long.parseLong(timestampStr));
        }
        return timestamp;
    }

    public long getMachine() {
        // Throws NumberFormatException when the machine id is not a decimal long.
        return Long.parseLong(getMachineId());
    }

    public void addMetrics(Collection<RawMetricData> metricsData) {
        this.metricContainer.addAll(metricsData);
    }

    protected String getName() {
        return "Metric Data";
    }

    @Override
    protected boolean isRequestOverConnectionLimit(int errorCount) {
        // Delegates to the shared helper built with 6 calls between attempts and an error limit of
        // 5.
        return backOffHelper.isRequestOverConnectionLimit(errorCount);
    }

    @Override
    protected void incrementErrorCount() {
        metricDataErrorCount.incrementAndGet();
    }

    @Override
    protected void clearErrorCount() {
        metricDataErrorCount.set(0);
    }

    @Override
    protected int getErrorCount() {
        return metricDataErrorCount.get();
    }

    public static int getMetricDataRequestErrorCount() {
        return metricDataErrorCount.get();
    }
}
