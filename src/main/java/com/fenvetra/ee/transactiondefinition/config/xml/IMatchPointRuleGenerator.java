package com.fenvetra.ee.transactiondefinition.config.xml;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

/**
 * Writes the match rule of one entry point type as an XML element.
 */
public interface IMatchPointRuleGenerator
{
    /**
     * @return the tag name of the match rule element
     */
    String getMatchRuleTagName();

    /**
     * @param rule the match rule
     * @return the match rule element
     */
    Element toXML(IMatchPointRule rule) throws ParserConfigurationException;
}
