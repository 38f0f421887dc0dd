/*
 * Holds the criteria a web service match rule carries: matchers for service name, port, operation,
 * transport URL and endpoint interface, plus an array of XPath expression configurations. Fields
 * are set and read through plain accessors with no validation or copying, so any may be null.
 * toString covers only the service name, port and operation.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.XPathExpressionConfig;

/**
 * Rule for matching WebServices.
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public class WebServiceMatchRule extends IMatchPointRule {

    private static final long serialVersionUID = -1122473851996748586L;

    /**
     * Name of the web service.
     */
    private StringMatch webServiceName;

    /**
     * Name of the port.
     */
    private StringMatch webServicePort;

    /**
     * Name of the operation.
     */
    private StringMatch operationName;

    /**
     * The transport Url.
     */
    private StringMatch transportURL;

    /**
     * The endpoint interface matcher.
     */
    private StringMatch endPointInterface;

    /**
     * XPath expressions to match against.
     */
    private XPathExpressionConfig[] xpathExpressionConfig;

    /**
     * Constructor.
     */
    public WebServiceMatchRule() {
    }

    public StringMatch getWebServiceName() {
        return webServiceName;
    }

    public void setWebServiceName(StringMatch webServiceNameData) {
        this.webServiceName = webServiceNameData;
    }

    public StringMatch getWebServicePort() {
        return webServicePort;
    }

    public void setWebServicePort(StringMatch webServicePortData) {
        this.webServicePort = webServicePortData;
    }

    public StringMatch getOperationName() {
        return operationName;
    }

    public void setOperationName(StringMatch operationNameData) {
        this.operationName = operationNameData;
    }

    public StringMatch getTransportURL() {
        return transportURL;
    }

    public void setTransportURL(StringMatch transportURLData) {
        this.transportURL = transportURLData;
    }

    public StringMatch getEndPointInterface() {
        return endPointInterface;
    }

    public void setEndPointInterface(StringMatch endPointInterfaceData) {
        this.endPointInterface = endPointInterfaceData;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public XPathExpressionConfig[] getXpathExpressionConfig() {
        return xpathExpressionConfig;
    }

    /**
     * The array reference is kept as given, so the caller and this rule share it.
     */
    public void setXpathExpressionConfig(XPathExpressionConfig[] xpathExpressionConfig) {
        this.xpathExpressionConfig = xpathExpressionConfig;
    }

    @Override
    public String toString() {
        // Only three of the six fields appear in this text; the transport URL, endpoint interface
        // and XPath configurations are left out.
        StringBuilder sb = new StringBuilder();
        // Each segment is closed by its own "]" with no separator between segments. Matchers
        // printing as a, b and c give "Webservice Name [a]Webservice Port [b]Webservice Operation
        // Name [c]", and unset matchers print as null.
        sb.append("Webservice Name [").append(webServiceName);
        sb.append("]");
        sb.append("Webservice Port [").append(webServicePort);
        sb.append("]");
        sb.append("Webservice Operation Name [").append(operationName);
        sb.append("]");
        return sb.toString();
    }
}
