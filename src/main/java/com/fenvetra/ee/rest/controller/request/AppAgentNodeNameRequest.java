/*
 * Asks the controller to register an app agent node and reads back the node name it assigns. The
 * outgoing side gathers request attributes in a map: three are fixed by the constructor and the
 * rest come from the setters. generateRequest then turns the map into a URL-encoded query string
 * on a POST to the register-node path. The incoming side is a separate constructor that parses the
 * XML response body and keeps the first "name" text it finds.
 */
package com.fenvetra.ee.rest.controller.request;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.fenvetra.ee.agent.util.SystemInfo;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentNodeNameRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionRequest;
import com.fenvetra.ee.util.httpclient.HttpExecutionResponse;
import com.fenvetra.ee.util.httpclient.HttpOperation;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AppAgentNodeNameRequest extends AControllerRequest implements IAppAgentNodeNameRequest {
    //request parameters
    Map<String, String> attributes = new HashMap<String, String>();

    //response parameters
    private String nodeName;

    public AppAgentNodeNameRequest(ILogger logger, String hostName, int port, String accountName) {
        super(hostName, port, accountName, logger);
        // The relative REST path; generateRequest appends the query string to it.
        url = "/controller/rest/applications/register-node";
        attributes.put("machine-info", SystemInfo.getMachineInfo());
        attributes.put("app-agent-type", AgentType.APP_AGENT.name());
        // Every request reports one license unit, the app agent type and the machine info,
        // whatever the setters add later.
        attributes.put("node-number-of-license-units", "1");
    }

    public AppAgentNodeNameRequest(IHttpExecutionResponse response, ILogger iLogger) {
        super(iLogger);
        try {
            // Takes the elements returned for the document's root element and, in that order,
            // stops at the first one with a non-null "name" value. If none has one, nodeName stays
            // null.
            Document doc = XMLParseUtility.getXmlDocumentFromString(response.getResponseBody());
            Collection<Element> list = XMLParseUtility.getListOfDirectSiblingsForNode(doc.getDocumentElement());
            for (Element nodeElement : list) {
                nodeName = XMLParseUtility.getTextForTagForElement(nodeElement, "name");
                if (nodeName != null) {
                    //only interested in first occurence
                    break;
                }
            }
        } catch (Exception e) {
            // Any parse failure, including a malformed body, comes out as an unchecked exception
            // rather than a half-filled object.
            throw new RuntimeException("Error parsing response.", e);
        }
    }

    @Override
    public void setAgentInstallDirectory(String agentInstallDirectory) {
        // Each setter stores one attribute under a fixed key, so calling it again overwrites the
        // earlier value.
        attributes.put("agent-install-dir", agentInstallDirectory);
    }

    @Override
    public void setAgentVersion(String agentVersion) {
        attributes.put("agent-version", agentVersion);
    }

    @Override
    public void setNodePrefix(String nodePrefix) {
        attributes.put("node-prefix", nodePrefix);
    }

    @Override
    public void setApplicationName(String applicationName) {
        attributes.put("application-name", applicationName);
    }

    @Override
    public void setApplicationComponentName(String applicationComponentName) {
        // The application component name is sent under the key "tier-name".
        attributes.put("tier-name", applicationComponentName);
    }

    @Override
    public void setUniqueHostName(String uniqueHostName) {
        attributes.put("machine-unique-host-info", uniqueHostName);
    }

    @Override
    public String getNodeName() {
        return nodeName;
    }

    @Override
    public HttpExecutionResponse sendRequest() {
        return super.sendRequest();
    }

    private String encodeValue(String value) {
        try {
            // URLEncoder uses form encoding, so "my app" becomes "my+app". If the charset is
            // rejected, the raw value is logged and returned unencoded.
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error("error encoding value [" + value + "]", e);
            return value;
        }
    }

    @Override
    public HttpExecutionRequest generateRequest() {
        StringBuilder urlBuffer = new StringBuilder();
        // HashMap gives no fixed key order, so the parameter order in the URL can differ between
        // runs. Keys are appended without encoding.
        String[] keyArray = attributes.keySet().toArray(new String[attributes.size()]);
        for (int i = 0; i < keyArray.length; i++) {
            String key = keyArray[i];
            String value = attributes.get(key);
            urlBuffer.append(key).append("=").append(encodeValue(value));
            // Puts '&' between pairs but not after the last, so {a="x y", b="1"} yields
            // "a=x+y&b=1" or "b=1&a=x+y".
            if (i != keyArray.length - 1) {
                urlBuffer.append("&");
            }
        }
        String restURL = url + "?" + urlBuffer.toString();
        logger.info("requesting nodename from controller [" + restURL + "]");
        // All parameters travel in the URL; the POST body is empty.
        return new HttpExecutionRequest(restURL, "", HttpOperation.POST);
    }
}
