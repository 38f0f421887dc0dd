/*
 * Carries metric data to the controller in one of two forms chosen per request: text arguments
 * with attribute maps, or a Java-serialized list attached as a binary part named "metrics". On the
 * sending side, the host constructor appends "/metrics", setBinaryMetricMode decides where
 * addMetric puts each metric, and sendRequest attaches the serialized list before delegating to
 * the base send. On the receiving side, the servlet constructor turns each payload entry into an
 * argument and collects RawMetricData items from the "metric" entry into the list getMetrics
 * returns. It then reads the timestamp argument. Timestamp and node id travel as plain arguments.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.RawMetricData;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.logging.ILogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

@SuppressWarnings("rawtypes")
public class MetricDataRequest extends ABinaryControllerRequest {
    private static final String METRIC_VAL_SEPARATOR = ",";
    private static final String ID_ATTR = "id";
    private static final String METRIC_TAG = "metric";
    private static final String TS_TAG = "timestamp";
    public static final String METRICS_SUFFIX = "metrics";
    public static final String NODE_ID="node-id";

    /**
     * Filled only by the servlet constructor from the "metric" payload entry; it stays null on
     * host-built requests.
     */
    private List<RawMetricData> metrics;
    private Date timestamp;
    /**
     * Defaults to true, which adds each metric's name to its text attributes.
     */
    private boolean testMode = true;
    private boolean binaryMetricMode;

    /**
     * Receives metrics only in binary mode; in text mode it stays empty.
     */
    private List<RawMetricData> metricContainer = new ArrayList<RawMetricData>();

    public MetricDataRequest(HttpServletRequest request, ILogger logger) throws RequestReadException {
        super(request, logger);

        logger.debug("url is " + url);
        // Payload entries must become arguments before the timestamp argument is looked up below.
        addArgumentsFromPayload();
        createSimpleArguments();

        // A missing timestamp leaves the field null; a non-numeric value makes the constructor
        // throw NumberFormatException.
        String timestampTextVal = getValueForArgument(TS_TAG);
        if (timestampTextVal != null) {
            logger.debug("Retrieved TimeStamp : " + timestampTextVal);
            this.timestamp = new Date(Long.parseLong(timestampTextVal));
        }
    }

    public MetricDataRequest(String controllerHost, int controllerPort, String machineId, ILogger logger) {
        super(controllerHost, controllerPort, machineId, logger);
        url += "/" + METRICS_SUFFIX;
    }

    private void addMetricsFromMetricArg(Object argValue) {
        logger.debug("Add Metrics to the Request.");
        this.metrics = new ArrayList<RawMetricData>();
        // Non-collection values and items that are not RawMetricData are ignored, leaving an empty
        // list rather than null.
        if (argValue instanceof Collection) {
            @SuppressWarnings("unchecked")
            Collection<Object> metricsArgs = (Collection<Object>) argValue;
            for (Object metricArg : metricsArgs) {
                if (metricArg instanceof RawMetricData) {
                    RawMetricData metric = (RawMetricData) metricArg;
                    logger.debug("Adding metric to the request: " + metric.print());
                    this.metrics.add(metric);
                }
            }
        }
    }

    private void addArgumentsFromPayload() {
        logger.debug("Adding Argument From Payload to the Request.");
        String argTextValue;
        for (Map.Entry<String, Object> payloadArg : this.payload.entrySet()) {
            logger.debug("Adding payload [" + payloadArg.getKey() + "," + payloadArg.getValue() + "] to request");
            String argName = payloadArg.getKey();
            Object argObjValue = payloadArg.getValue();
            // The metric entry is also added below as a text argument, using the collection's
            // toString.
            if (argName.equals(METRIC_TAG)) {
                addMetricsFromMetricArg(argObjValue);
            }
            // Reset for each entry so a null value gives a null argument text instead of the
            // previous entry's text.
            argTextValue = null;
            if (argObjValue != null) {
                argTextValue = argObjValue.toString();
            }
            Map<String, String> attributes = new HashMap<String, String>();
            addArgument(argName, argTextValue, attributes);
        }
    }

    protected String getName() {
        return "Metrics Request";
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setTimestamp(Date timestamp) {
        // Written as decimal epoch milliseconds, the same form the servlet constructor and
        // getTimestamp parse.
        addArgumentWithNoAttributes(TS_TAG, String.valueOf(timestamp.getTime()));
    }

    public void setNodeID(String nodeID) {
        addArgumentWithNoAttributes(NODE_ID, nodeID);
    }

    public long getNodeID() {
        // Returns 0 when no node id argument exists, and -1 after logging a warning when the value
        // is not a decimal long.
        if (this.getValueForArgument(NODE_ID) == null) {
            return 0;
        }

        try {
            return Long.parseLong(this.getValueForArgument(NODE_ID));
        } catch (NumberFormatException e) {
            logger.warn("Error parsing NODE ID from metric request", e);
        }

        return -1;
    }

    public void setBinaryMetricMode(boolean binaryMetricMode) {
        if (logger.isTraceEnabled()) {
            logger.trace("Metric Binary payload mode set to " + binaryMetricMode);
        }

        this.binaryMetricMode = binaryMetricMode;
    }

    public void addMetric(RawMetricData metricData) {
        // The mode at call time decides where the metric goes; metrics added earlier are not moved
        // when the mode changes, so set the mode before adding.
        if (binaryMetricMode)  {
            metricContainer.add(metricData);
        } else {
            Map<String, String> attributes = new HashMap<String, String>();
            // Each text-mode metric becomes an attribute-only "metric" argument holding the id,
            // the combined value string and, in test mode, the name.
            attributes.put(ID_ATTR, String.valueOf(metricData.getMetricIdentifier().getId()));
            attributes.put("value", createMetricValueString(metricData.getMetricValue()));
            if (testMode) {
                attributes.put("name", metricData.getMetricIdentifier().getName());
            }
            addArgumentWithAttributesOnly(METRIC_TAG, attributes);
        }
    }

    @Override
    public HttpExecutionResponse sendRequest() {
        // If serialization fails, the error is logged and the request is still sent without the
        // binary part.
        if (binaryMetricMode) {
            try {
                byte[] metricContainerBytes = convertToBinary(metricContainer);
                addBinaryPart(METRICS_SUFFIX, metricContainerBytes);
            } catch (Exception e) {
                logger.error("Serialization failed for metric data ", e);
            }
        }
        HttpExecutionResponse response = super.sendRequest();
        // Logged after sending; in text mode the container is empty, so the count reads 0.
        if (logger.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder(512);
            sb.append("\n\r");
            sb.append("<metric-binary-data count=" + metricContainer.size() + ">");

            for (RawMetricData rawMetricData : metricContainer) {
                sb.append(rawMetricData.print());
            }
            sb.append("\n</metric-binary-data>");
            logger.debug(sb.toString());
        }
        return response;
    }

    public static byte[] convertToBinary(Object object) throws IOException {
        // Closing the stream in finally flushes buffered data into the byte array before
        // toByteArray reads it; an object that is not Serializable causes
        // NotSerializableException, which is an IOException.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } finally {
            if (oos != null) {
                oos.close();
            }
        }
        return baos.toByteArray();
    }


    public void addMetrics(Collection<? extends RawMetricData> metricsData) {
        // Routes each item through addMetric, so the current mode applies to every element.
        for (RawMetricData metricData : metricsData) {
            addMetric(metricData);
        }
    }

    public Date getTimestamp() {
        // Parses the timestamp argument on first call and caches the Date for later calls.
        if (timestamp == null && getValueForArgument(TS_TAG) != null) {
            timestamp = new Date(Long.parseLong(getValueForArgument(TS_TAG)));
        }

        return timestamp;
    }

    public List<RawMetricData> getMetrics() {
        return metrics;
    }

    public long getMachine() {
        return Long.parseLong(getMachineId());
    }

    private String createMetricValueString(RawMetricValue value) {
        // Produces "sum,count,min,max,current"; sum 10, count 2, min 3, max 7 and current 7 give
        // "10,2,3,7,7".
        StringBuilder sb = new StringBuilder();
        sb.append(value.getSum());
        sb.append(METRIC_VAL_SEPARATOR);
        sb.append(value.getCount());
        sb.append(METRIC_VAL_SEPARATOR);
        sb.append(value.getMin());
        sb.append(METRIC_VAL_SEPARATOR);
        sb.append(value.getMax());
        sb.append(METRIC_VAL_SEPARATOR);
        sb.append(value.getCurrent());

        return sb.toString();
    }
}
