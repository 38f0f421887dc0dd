/*
 * Writes a web match rule to XML under the web rule tag, and reuses the servlet generator for
 * every detail it adds.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.web;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.transactiondefinition.config.xml.http.servlet.ServletMatchRuleGenerator;
import com.fenvetra.ee.util.xml.XMLWriter;

public class WebMatchRuleGenerator extends ServletMatchRuleGenerator {

    @Override
    public String getMatchRuleTagName() {
        return WebEntryPointTagNames.WEB_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter xmlWriter, Element matchRuleElement, IMatchPointRule matchRule)
            throws ParserConfigurationException {
        // adds all of the servlet request details to the readable document.
        super.addMatchRuleDetail(xmlWriter, matchRuleElement, matchRule);
        // Returns the element it was given, which now holds the servlet details that the
        // superclass call added.
        return matchRuleElement;
    }

}
