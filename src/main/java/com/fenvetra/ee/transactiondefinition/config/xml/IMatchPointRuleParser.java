package com.fenvetra.ee.transactiondefinition.config.xml;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

/**
 * Reads the match rule of one entry point type from its XML element.
 */
public interface IMatchPointRuleParser
{
    /**
     * @return the tag name of the match rule element
     */
    String getMatchRuleTagName();

    /**
     * @param matchRuleElement the match rule element
     * @return the match rule it describes
     */
    IMatchPointRule parseMatchRule(Element matchRuleElement);
}
