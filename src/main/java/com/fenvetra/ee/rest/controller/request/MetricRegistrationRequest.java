/*
 * Builds and reads a metric-registration message whose content is a list of named arguments, some
 * with attribute maps, held by the inherited request base. On the sending side,
 * setUnregisteredMetrics and setComponentNodeId add arguments to the request. Reading that request
 * back goes through parseSimpleRequest, which turns each XML element inside the request wrapper
 * into one argument. The answer flows the other way: setRegisteredMetrics writes name/id pairs,
 * and the String constructor parses that XML body so getRegisteredMetrics and getInvalidMetrics
 * can read it. Unregistered and registered metrics share the argument name "metric" and differ
 * only in their attributes.
 */
package com.fenvetra.ee.rest.controller.request;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RESTArgumentType;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentRequest;
import com.fenvetra.ee.rest.controller.request.spi.controller.IMetricControllerRegistrationRequest;
import com.fenvetra.ee.util.JavaLogging.JavaLogger;
import com.fenvetra.ee.util.io.FileUtil;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class MetricRegistrationRequest extends AControllerRequest implements IAppAgentRequest, IMetricControllerRegistrationRequest {

    /**
     * Path segment that the host/port constructor appends to the base URL, giving base +
     * "/metricregistration".
     */
    public static String METRIC_REGISTRATION_SUFFIX = "metricregistration";

    /**
     * Reads a response body: the XML string is parsed into a DOM, and its elements become
     * arguments. Each parse or read failure logs the whole body and is rethrown as
     * ResponseReadException.
     */
    public MetricRegistrationRequest(String responseBody, ILogger logger) throws ResponseReadException {
        super(logger);
        try {
            Document xmlDoc = XMLParseUtility.getXmlDocumentFromString(responseBody);
            addArgumentsFromXMLPayload(xmlDoc);
        } catch (SAXException e) {
            logger.error("Error parsing XML reading REST response \n" + responseBody + "\n", e);
            throw new ResponseReadException(e);
        } catch (IOException e) {
            logger.error("Error reading REST response \n" + responseBody + "\n", e);
            throw new ResponseReadException(e);
        } catch (ParserConfigurationException e) {
            logger.error("Error reading REST response, Parser configuration error \n" + responseBody + "\n", e);
            throw new ResponseReadException(e);
        }
        // Runs only after the XML arguments have been added, with the two attribute names that
        // setRegisteredMetrics writes for each metric.
        createSimpleArguments("name", "id");
    }

    public MetricRegistrationRequest(ILogger logger) {
        super(logger);
    }

    /**
     * The super call must run first because it sets up url, which this constructor then extends
     * with the registration suffix.
     */
    public MetricRegistrationRequest(ILogger logger, String controllerHost, int port,
                                     String machineId) {
        super(controllerHost, port, machineId, logger);
        url = url + "/" + METRIC_REGISTRATION_SUFFIX;
    }

    public MetricRegistrationRequest(HttpServletRequest servletRequest, ILogger logger)
            throws RequestReadException {
        super(servletRequest, logger);
    }

    /**
     * Stores the id as a plain text argument, and getComponentNodeId later parses it as a long.
     */
    public void setComponentNodeId(String nodeID) {
        addArgumentWithNoAttributes("node-id", nodeID);
    }

    /**
     * SAX-parses the request body into arguments instead of building a DOM. Every I/O, parse or
     * other failure is logged with the caller's remote address and rethrown as
     * RequestReadException.
     */
    @Override
    protected void parseSimpleRequest(HttpServletRequest servletRequest) throws RequestReadException {
        // Only a single XML body is handled, so multipart uploads are refused before the stream is
        // touched.
        if (ServletFileUpload.isMultipartContent(servletRequest)) {
            throw new RequestReadException("Cannot read Multipart request");
        }
        String remoteIp = null;
        InputStream in;
        try {
            remoteIp = servletRequest.getRemoteAddr();
            in = servletRequest.getInputStream();
            // The servlet stream can be read only once. With debug on, the body is copied into a
            // byte array for logging and the stream is replaced by a ByteArrayInputStream over the
            // same bytes, so the parser still sees the full content.
            if (logger.isDebugEnabled()) {
                byte[] requestContent =
                        FileUtil.inputStreamToByteArray(in);
                logger.debug("Received request "
                        + servletRequest.getRequestURI()
                        + " -> " + new String(requestContent));
                in = new ByteArrayInputStream(requestContent);
            }
        } catch (IOException e) {
            logger.warn("Error reading REST request ", e);
            throw new RequestReadException(e);
        }
        SAXParser sp = null;
        try {
            sp = XMLParseUtility.getSaxParser();
            // State is per parse. acceptElements is true only between the request start and end
            // tags, and each child element's attributes and text are held until its end tag. For
            // example, <request><node-id>7</node-id></request> yields one argument, node-id = "7",
            // with an empty attribute map.
            sp.parse(in, new DefaultHandler() {
                private boolean acceptElements = false;
                private Map<String, String> lastAttributes = null;
                private boolean elementStarted = false;
                private StringBuilder value = new StringBuilder();

                public void startElement(String uri, String localName,
                                         String qName, Attributes attributes)
                        throws SAXException {
                    // The first request tag opens collection. Any later start tag inside it resets
                    // the held attributes and text, so with nested elements only the innermost one
                    // becomes an argument.
                    if (!acceptElements && qName.equals("request")) {
                        acceptElements = true;
                    } else if (acceptElements) {
                        lastAttributes = new HashMap<String, String>();
                        for (int i = 0; i < attributes.getLength(); i++) {
                            lastAttributes.put(attributes.getQName(i), attributes.getValue(i));
                        }
                        elementStarted = true;
                        value.setLength(0);
                    }
                }

                // SAX may deliver one element's text in several chunks, so they are appended
                // rather than assigned.
                public void characters(char[] ch, int start, int length)
                        throws SAXException {
                    if (elementStarted) {
                        value.append(ch, start, length);
                    }
                }

                // Closing the request tag stops collection. Otherwise the held element is emitted
                // once, and elementStarted is cleared so an enclosing element's end tag adds
                // nothing.
                public void endElement(String uri, String localName, String qName)
                        throws SAXException {
                    if (acceptElements && qName.equals("request")) {
                        acceptElements = false;
                    } else if (acceptElements && elementStarted) {
                        addArgument(qName, value.toString(), lastAttributes);
                        value.setLength(0);
                        elementStarted = false;
                    }
                }

            });
        } catch (SAXException e) {
            logger.warn("Error parsing XML reading REST request. Remote IP: " + remoteIp, e);
            throw new RequestReadException(e);
        } catch (IOException e) {
            logger.warn("Error reading REST request. Remote IP: " + remoteIp, e);
            throw new RequestReadException(e);
        } catch (Exception e) {
            // Catches anything the narrower handlers miss, so callers only ever see
            // RequestReadException.
            logger.warn("Error reading REST request. Remote IP: " + remoteIp, e);
            throw new RequestReadException(e);
        } finally {
            // Runs on success and failure alike, returning the parser obtained from
            // XMLParseUtility to its initial state.
            if (sp != null) {
                sp.reset();
            }
        }
    }

    /**
     * Returns 0 when no node-id value is present. Otherwise Long.parseLong is applied, so "7"
     * gives 7L and non-numeric text throws NumberFormatException.
     */
    public long getComponentNodeId() {
        if (getValueForArgument("node-id") == null) {
            return 0;
        } else {
            return Long.parseLong(getValueForArgument("node-id"));
        }
    }

    /**
     * Records the agent type by its enum constant name, then adds one "metric" argument per
     * identifier.
     */
    public void setUnregisteredMetrics(List<RawMetricIdentifier> metricList,
                                       AgentType agentType) {
        addArgumentWithNoAttributes("agent-type", agentType.name());
        addToUnregisteredMetricList(metricList);
    }

    /**
     * Rebuilds identifiers from every "metric" argument's attributes. Enum.valueOf throws
     * IllegalArgumentException for an unknown constant and NullPointerException when the attribute
     * is missing.
     */
    public List<RawMetricIdentifier> getUnregisteredMetricList() {
        List<RawMetricIdentifier> metricList = new ArrayList<RawMetricIdentifier>();
        for (RESTArgument argument : getRequestArguments()) {
            if (argument.getName().equals("metric")) {
                Map<String, String> attrs = argument.getAttributes();
                RawMetricIdentifier id = new RawMetricIdentifier();

                id.setName(attrs.get("name"));
                id.setTimeRollupType(MetricTimeRollupType.valueOf(attrs.get("time-rollup-type")));
                // Any metric whose name ends with this text is forced to AVERAGE time rollup,
                // whatever the attribute said.
                if(id.getName().endsWith("Average End to End Latency (ms)"))
                       id.setTimeRollupType(MetricTimeRollupType.AVERAGE);
                id.setClusterRollupType(MetricClusterRollupType.valueOf(attrs.get("cluster-rollup-type")));
                id.setHoleType(MetricHoleHandlingType.valueOf(attrs.get("hole-fill-type")));
                String alertId = attrs.get("lite-alert-config-id");
                if (alertId != null) {
                    id.setLiteAlertConfigId(alertId);
                }
                metricList.add(id);
            }
        }
        return metricList;
    }

    /**
     * Each metric becomes an attributes-only argument, with the enum values written by toString so
     * the valueOf calls in getUnregisteredMetricList can read them back.
     */
    public void addToUnregisteredMetricList(List<RawMetricIdentifier> metricToAdd) {
        for (RawMetricIdentifier metric : metricToAdd) {
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("name", metric.getName());
            attributes.put("time-rollup-type", metric.getTimeRollupType()
                    .toString());
            attributes.put("cluster-rollup-type", metric.getClusterRollupType()
                    .toString());
            // A missing hole type is defaulted to REGULAR_COUNTER on the caller's own object, not
            // only in the attribute map.
            if (metric.getHoleType() == null) {
                metric.setHoleType(MetricHoleHandlingType.REGULAR_COUNTER);
            }
            attributes.put("hole-fill-type", metric.getHoleType()
                    .toString());
            // The attribute is omitted when null, so the reader finds no value and leaves the
            // identifier's alert config id unset.
            if (metric.getLiteAlertConfigId() != null) {
                attributes.put("lite-alert-config-id", metric.getLiteAlertConfigId());
            }
            addArgumentWithAttributesOnly("metric", attributes);
        }
    }

    /**
     * Writes one "metric" argument per map entry, with the key as name and the value as id. An
     * empty map adds nothing.
     */
    public void setRegisteredMetrics(Map<String, String> registeredMetrics) {
        for (Map.Entry<String, String> entry : registeredMetrics.entrySet()) {
            Map<String, String> attribMap = new HashMap<String, String>(2);
            attribMap.put("name", entry.getKey());
            attribMap.put("id", entry.getValue());
            addArgumentWithAttributesOnly("metric", attribMap);
        }
    }

    public String toString() {
        return getRequestArguments().toString();
    }

    /**
     * Rebuilds the name-to-id map from the "metric" arguments that setRegisteredMetrics writes.
     */
    public Map<String, String> getRegisteredMetrics() {
        return getNameValueAttributeMapForArgument("metric", RESTArgumentType.STRING);
    }

    /**
     * Reads response-code, passing 0 as the default to StringOperations.safeParseInteger.
     */
    public int getExecutionCode() {
        return StringOperations
                .safeParseInteger(getValueForArgument("response-code"), 0);
    }

    public String getExecutionOutput() {
        return getValueForArgument("execution-output");
    }

    /**
     * A missing value means disabled. Otherwise Boolean.parseBoolean is used, so only "true" in
     * any letter case enables it.
     */
    public boolean isContextualLoggingEnabled() {
        String booleanValue = getValueForArgument("contextual-logging");
        if (booleanValue == null) {
            return false;
        }
        return Boolean.parseBoolean(booleanValue);
    }

    /**
     * Round trip: three name/id pairs are written, the payload is generated, and the String
     * constructor parses it back before the registered metrics are printed.
     */
    public static void main(String args[]) throws Exception {
        MetricRegistrationRequest req1 = new MetricRegistrationRequest(
                new JavaLogger(Logger.getAnonymousLogger()));
        Map<String,String> unregMetricsMap = new HashMap<String, String>();
        unregMetricsMap.put("unregmetric1", "reg1");
        unregMetricsMap.put("unregmetric2", "reg2");
        unregMetricsMap.put("unregmetric3", "reg3");
        req1.setRegisteredMetrics(unregMetricsMap);
        req1.setComponentNodeId("abc");
        req1.setContextualLoggingEnabled(true);
        String res1 = req1.generatePayload();
        System.out.println("->" + req1 + " " + res1);
        MetricRegistrationRequest readReq1 = new MetricRegistrationRequest(res1,
                new JavaLogger(Logger.getAnonymousLogger()));
        System.out.println(" ->" + readReq1.getRegisteredMetrics());
    }


    /**
     * Each name becomes its own "invalid-metric" argument holding just a name attribute.
     */
    public void setInvalidMetrics(Set<String> metrics){
         for(String entry: metrics){
            Map<String, String> attribMap = new HashMap<String, String>(2);
            attribMap.put("name", entry);
            addArgumentWithAttributesOnly("invalid-metric", attribMap);
        }

    }

    /**
     * Returns the names as the key set of the name-value map, or an empty set when that map is
     * null.
     */
    public Set<String> getInvalidMetrics() {
       Map<String,String> invalidMetrics = getNameValueAttributeMapForArgument("invalid-metric",RESTArgumentType.STRING);
       return invalidMetrics == null ? Collections.<String>emptySet() : invalidMetrics.keySet();
    }
}
