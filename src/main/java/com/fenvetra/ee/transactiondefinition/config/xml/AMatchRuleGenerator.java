/*
 * Turns a match rule into a DOM element through a fixed sequence. toXML creates an element named
 * by the subclass and writes the enabled, priority and excluded children that every rule shares.
 * It then passes the writer and element to addMatchRuleDetail for type-specific content.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;
import com.fenvetra.ee.util.xml.XMLWriter;

public abstract class AMatchRuleGenerator implements TagNames, IMatchPointRuleGenerator
{
    public Element toXML(IMatchPointRule rule) throws ParserConfigurationException
    {
        XMLWriter writer = new XMLWriter();
        Element element = writer.createElement(getMatchRuleTagName());
        writer.addTextNode(element, "enabled", String.valueOf(rule.isEnabled()));
        writer.addTextNode(element, "priority", String.valueOf(rule.getPriority()));
        writer.addTextNode(element, "excluded", String.valueOf(rule.isExcluded()));

        // The returned Element is ignored and toXML returns its own element, so subclasses must
        // append their detail to the element passed in.
        addMatchRuleDetail(writer, element, rule);
        return element;
    }
    public abstract String getMatchRuleTagName();
    public abstract Element addMatchRuleDetail(XMLWriter writer,
                                               Element element,
                                               IMatchPointRule rule) throws ParserConfigurationException;
}
