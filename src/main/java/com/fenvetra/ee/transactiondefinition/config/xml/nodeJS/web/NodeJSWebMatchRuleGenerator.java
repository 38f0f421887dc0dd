/*
 * Writes Node.js web match rules to XML by reusing the servlet rule output under a web-rule tag.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.nodeJS.web;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.nodeJS.web.NodeJSWebMatchRule;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleGenerator;
import com.fenvetra.ee.util.xml.XMLWriter;

public class NodeJSWebMatchRuleGenerator extends ServletMatchRuleGenerator
{

    /**
     * Replaces the servlet rule tag, so the rule element is written as web-rule.
     */
    @Override
    public String getMatchRuleTagName()
    {
        return NodeJSWebEntryPointTagNames.WEB_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element element, IMatchPointRule matchRule)
            throws ParserConfigurationException
    {

        // The servlet generator writes all of the rule detail, and nothing Node.js-specific is
        // added afterwards.
        super.addMatchRuleDetail(writer, element, matchRule);

        NodeJSWebMatchRule webMatchRule = (NodeJSWebMatchRule) matchRule;

        // Returns the same element that was passed in, now filled by the superclass.
        return element;
    }
}
