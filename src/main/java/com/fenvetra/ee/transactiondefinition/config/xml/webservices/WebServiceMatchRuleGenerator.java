/*
 * Writes a web-service match rule's fields as child elements of the rule element, under the same
 * tag names that the parser reads back.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.webservices;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

public class WebServiceMatchRuleGenerator extends AMatchRuleGenerator {

    @Override
    public String getMatchRuleTagName() {
        return WebServiceEntryPointTagNames.WEB_SERVICE_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter xmlWriter, Element matchRuleElement, IMatchPointRule matchRule)
            throws ParserConfigurationException {
        // The cast assumes callers pass only web-service rules; any other IMatchPointRule type
        // throws ClassCastException here.
        WebServiceMatchRule webServiceMatchRule = (WebServiceMatchRule) matchRule;
        // Each field is optional: a null field writes no element, so a rule with only an operation
        // name yields one child. Non-null fields become text nodes whose attributes come from
        // ParserUtil.getAttributesFor, in the order name, port, operation, transport URL, endpoint
        // interface.
        if (webServiceMatchRule.getWebServiceName() != null) {
            xmlWriter.addTextNode(matchRuleElement, WebServiceEntryPointTagNames.WEB_SERVICE_NAME, ParserUtil.getAttributesFor(webServiceMatchRule.getWebServiceName()));
        }
        if (webServiceMatchRule.getWebServicePort() != null) {
            xmlWriter.addTextNode(matchRuleElement, WebServiceEntryPointTagNames.WEB_SERVICE_PORT, ParserUtil.getAttributesFor(webServiceMatchRule.getWebServicePort()));
        }
        if (webServiceMatchRule.getOperationName() != null) {
            xmlWriter.addTextNode(matchRuleElement, WebServiceEntryPointTagNames.OPERATION_NAME, ParserUtil.getAttributesFor(webServiceMatchRule.getOperationName()));
        }
        if (webServiceMatchRule.getTransportURL() != null) {
            xmlWriter.addTextNode(matchRuleElement, WebServiceEntryPointTagNames.TRANSPORT_URL, ParserUtil.getAttributesFor(webServiceMatchRule.getTransportURL()));
        }
        if (webServiceMatchRule.getEndPointInterface() != null) {
            xmlWriter.addTextNode(matchRuleElement, WebServiceEntryPointTagNames.ENDPOINT_INTERFACE, ParserUtil.getAttributesFor(webServiceMatchRule.getEndPointInterface()));
        }
        // Returns the element it was given, so callers can keep building on it.
        return matchRuleElement;
    }

}
