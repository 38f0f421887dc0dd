/*
 * Builds a message match rule from a rule element, mirroring the generator. A fresh rule comes
 * from the getMatchRule hook, so a subclass gets its own rule class filled by the same steps. The
 * base parser fills the rule first, and then the correlation id, properties, destination and
 * content are read in that order. For single elements, only the first child with the matching name
 * is read. Every matching message-property element is collected. A part whose element is absent
 * leaves the new rule's default value untouched.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.jms;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.DestinationMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageContentMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageDestinationType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessagePropertyMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.PropertyMatchTypeHelper;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.IMatchPointRuleParser;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.List;

/**
 * Reads a {@link MessageMatchRule} from XML; subclasses override {@link #getMatchRule()} for their rule class.
 */
public class MessageMatchRuleParser
extends AMatchRuleParser
implements IMatchPointRuleParser, JMSEntryPointTagNames
{
    @Override
    public String getMatchRuleTagName()
    {
        return JMS_RULE;
    }

    /**
     * Factory hook that is called once per parse. A subclass overrides it to return its own rule
     * type, which parseMatchRule then fills.
     */
    protected MessageMatchRule getMatchRule()
    {
        return new MessageMatchRule();
    }

    @Override
    public IMatchPointRule parseMatchRule(Element matchRuleElement)
    {
        MessageMatchRule messageMatchRule = getMatchRule();
        // Runs before the message-specific steps, so those steps only add to what the base parser
        // has set.
        AMatchRuleParser.parseCommon(matchRuleElement, messageMatchRule);

        Element correlationIdElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, CORRELATION_ID);
        if (correlationIdElement != null)
            messageMatchRule.setJmsCorrelationID(ParserUtil.convertNode(correlationIdElement));

        MessagePropertyMatchData[] properties = parseMessageProperties(matchRuleElement);
        // parseMessageProperties returns null when no property elements exist, so the setter is
        // skipped and the rule keeps its default instead of getting an empty array.
        if (properties != null)
            messageMatchRule.setMessageProperties(properties);

        Element destinationElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, DESTINATION);
        if (destinationElement != null)
        {
            DestinationMatchData destination = new DestinationMatchData();
            String type = XMLParseUtility.getAttributeMapForElement(destinationElement).get(TYPE);
            if (type != null)
                destination.setDestinationType(MessageDestinationType.valueOf(type.toUpperCase()));
            Element nameElement = XMLParseUtility.getFirstDirectChildUnderWithName(destinationElement, NAME);
            if (nameElement != null)
                destination.setDestinationNameData(ParserUtil.convertNode(nameElement));
            messageMatchRule.setDestination(destination);
        }

        Element contentElement = XMLParseUtility.getFirstDirectChildUnderWithName(matchRuleElement, MESSAGE_CONTENT);
        if (contentElement != null)
        {
            MessageContentMatchData content = new MessageContentMatchData();
            String type = XMLParseUtility.getAttributeMapForElement(contentElement).get(TYPE);
            if (type != null)
                content.setMessageMatchType(MessageType.valueOf(type.toUpperCase()));
            Element textElement = XMLParseUtility.getFirstDirectChildUnderWithName(contentElement, TEXT);
            if (textElement != null)
                content.setTextMessageMatchData(ParserUtil.convertNode(textElement));
            // Map message data is read from the property elements under the content element, with
            // the same per-property rules as the rule-level properties.
            MessagePropertyMatchData[] mapData = parseMessageProperties(contentElement);
            if (mapData != null)
                content.setMapMessageMatchData(mapData);
            messageMatchRule.setMessageContent(content);
        }

        return messageMatchRule;
    }

    /**
     * Returns null rather than an empty array when no message-property elements are found.
     * Otherwise the array is sized to the element count and filled in document order. For example,
     * three elements give an array of length 3, and i ends at 3.
     */
    private MessagePropertyMatchData[] parseMessageProperties(Element element)
    {
        List<Element> propertyElements = XMLParseUtility.getListOfDirectSiblingsUnderWithName(element, MESSAGE_PROPERTY);
        if (propertyElements.isEmpty())
            return null;

        MessagePropertyMatchData[] properties = new MessagePropertyMatchData[propertyElements.size()];
        int i = 0;
        for (Element propertyElement : propertyElements)
        {
            MessagePropertyMatchData property = new MessagePropertyMatchData();
            // Under the DOM contract, getAttribute returns an empty string rather than null for a
            // missing attribute. That is why type and match type are guarded with hasAttribute, so
            // that an absent attribute is never passed to the helpers.
            property.setName(propertyElement.getAttribute(NAME));
            if (propertyElement.hasAttribute(TYPE))
                property.setType(JMSPropertyTypeHelper.getEnumValue(propertyElement.getAttribute(TYPE)));
            if (propertyElement.hasAttribute(MATCH_TYPE))
                property.setMatchType(PropertyMatchTypeHelper.getEnumValue(propertyElement.getAttribute(MATCH_TYPE)));
            // Only the first value child counts. Without one, the property's value stays unset.
            Element valueElement = XMLParseUtility.getFirstDirectChildUnderWithName(propertyElement, VALUE);
            if (valueElement != null)
                property.setValue(ParserUtil.convertNode(valueElement));
            properties[i++] = property;
        }
        return properties;
    }
}
