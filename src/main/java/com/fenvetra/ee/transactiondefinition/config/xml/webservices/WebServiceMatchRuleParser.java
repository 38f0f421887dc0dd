/*
 * Builds a WebServiceMatchRule from a web-service rule element. parseMatchRule starts a new rule
 * and lets AMatchRuleParser.parseCommon fill the common fields. Then parse reads the five optional
 * child elements, and ParserUtil.convertNode turns each one into a StringMatch that is set on the
 * rule. The rule lives in a field shared by the private setters, so every step of one parse acts
 * on the same object.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.webservices;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

public class WebServiceMatchRuleParser extends AMatchRuleParser implements IMatchPointRuleParser {

    /**
     * The rule being filled; it is replaced on each parseMatchRule call and returned by parse.
     */
    private WebServiceMatchRule webServiceMatchRule;

    public WebServiceMatchRuleParser() {
        // Gives parse a rule to fill even if it is called before parseMatchRule.
        webServiceMatchRule = getMatchRule();
    }

    public String getMatchRuleTagName() {
        return WebServiceEntryPointTagNames.WEB_SERVICE_RULE;
    }

    public IMatchPointRule parseMatchRule(Element matchRule) {
        // Without a new rule here, a field set from the previous element would survive when the
        // next element lacks that child.
        webServiceMatchRule = getMatchRule();
        AMatchRuleParser.parseCommon(matchRule, webServiceMatchRule);
        return this.parse(matchRule);
    }

    protected WebServiceMatchRule getMatchRule() {
        return new WebServiceMatchRule();
    }

    /**
     * The setters are independent of each other, so their order changes nothing; a missing child
     * simply leaves its field untouched.
     */
    public WebServiceMatchRule parse(Element webServiceMatchRuleElement) {
        setWebServiceName(webServiceMatchRuleElement);
        setWebServicePort(webServiceMatchRuleElement);
        setOperationName(webServiceMatchRuleElement);
        setTransportURL(webServiceMatchRuleElement);
        setEndpointInterface(webServiceMatchRuleElement);
        return webServiceMatchRule;
    }

    private void setWebServiceName(Element matchRule) {
        // The element is looked up among the direct children; when none is found, the rule's
        // web-service name is left untouched.
        Element webServiceNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRule, WebServiceEntryPointTagNames.WEB_SERVICE_NAME);
        if (webServiceNameElement != null) {
            StringMatch stringData;
            stringData = ParserUtil.convertNode(webServiceNameElement);
            webServiceMatchRule.setWebServiceName(stringData);
        }
    }

    private void setWebServicePort(Element matchRule) {
        Element webservicePortElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRule, WebServiceEntryPointTagNames.WEB_SERVICE_PORT);
        if (webservicePortElement != null) {
            StringMatch stringData;
            stringData = ParserUtil.convertNode(webservicePortElement);
            webServiceMatchRule.setWebServicePort(stringData);
        }
    }

    private void setOperationName(Element matchRule) {
        Element operationNameElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRule, WebServiceEntryPointTagNames.OPERATION_NAME);
        if (operationNameElement != null) {
            StringMatch stringData;
            stringData = ParserUtil.convertNode(operationNameElement);
            webServiceMatchRule.setOperationName(stringData);
        }
    }

    private void setTransportURL(Element matchRule) {
        Element transportURLElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRule, WebServiceEntryPointTagNames.TRANSPORT_URL);
        if (transportURLElement != null) {
            StringMatch stringData;
            stringData = ParserUtil.convertNode(transportURLElement);
            webServiceMatchRule.setTransportURL(stringData);
        }
    }

    private void setEndpointInterface(Element matchRule) {
        Element transportURLElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRule, WebServiceEntryPointTagNames.ENDPOINT_INTERFACE);
        if (transportURLElement != null) {
            StringMatch stringData;
            stringData = ParserUtil.convertNode(transportURLElement);
            // Stores the converted match as the endpoint interface, the field the generator writes
            // under the endpoint-interface tag.
            webServiceMatchRule.setEndPointInterface(stringData);
        }
    }
}
