/*
 * Writes a message match rule as XML children of a rule element that the caller supplies.
 * addMatchRuleDetail appends its parts in a fixed order: correlation id, rule-level message
 * properties, destination, then message content. Each part is written only when its value is
 * non-null, so an absent part leaves no element behind. A single private helper writes message
 * properties both directly under the rule element and inside the content element for map data. The
 * parser in this package reads these same tag names back.
 */
package com.fenvetra.ee.transactiondefinition.config.xml.jms;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.DestinationMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyTypeHelper;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageContentMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessagePropertyMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.PropertyMatchTypeHelper;
import com.fenvetra.ee.transactiondefinition.config.xml.AMatchRuleGenerator;
import com.fenvetra.ee.transactiondefinition.config.xml.ParserUtil;
import com.fenvetra.ee.util.xml.XMLWriter;

/**
 * Writes a {@link MessageMatchRule} (JMS and, through its subclass, .NET messaging) as XML.
 */
public class MessageMatchRuleGenerator
extends AMatchRuleGenerator
implements JMSEntryPointTagNames
{
    @Override
    public String getMatchRuleTagName()
    {
        return JMS_RULE;
    }

    @Override
    public Element addMatchRuleDetail(XMLWriter writer, Element element, IMatchPointRule rule) throws ParserConfigurationException
    {
        // The cast throws ClassCastException for any rule that is not a MessageMatchRule or a
        // subclass of it, so this generator must only receive rules of that kind.
        MessageMatchRule messageMatchRule = (MessageMatchRule) rule;

        if (messageMatchRule.getJmsCorrelationID() != null)
            writer.addTextNode(element, CORRELATION_ID, ParserUtil.getAttributesFor(messageMatchRule.getJmsCorrelationID()));

        // The array may be null here, because the helper returns without writing anything in that
        // case.
        addMessageProperties(writer, element, messageMatchRule.getMessageProperties());

        DestinationMatchData destination = messageMatchRule.getDestination();
        if (destination != null)
        {
            Element destinationElement = writer.createElement(DESTINATION);
            // The enum's name() is written as is. The parser upper-cases the attribute and calls
            // valueOf on it, so the value round-trips only for upper-case constant names.
            if (destination.getDestinationType() != null)
                destinationElement.setAttribute(TYPE, destination.getDestinationType().name());
            if (destination.getDestinationNameData() != null)
                writer.addTextNode(destinationElement, NAME, ParserUtil.getAttributesFor(destination.getDestinationNameData()));
            // The destination element is appended even when both its type and its name are null,
            // which gives an empty element.
            element.appendChild(destinationElement);
        }

        MessageContentMatchData content = messageMatchRule.getMessageContent();
        if (content != null)
        {
            Element contentElement = writer.createElement(MESSAGE_CONTENT);
            if (content.getMessageMatchType() != null)
                contentElement.setAttribute(TYPE, content.getMessageMatchType().name());
            if (content.getTextMessageMatchData() != null)
                writer.addTextNode(contentElement, TEXT, ParserUtil.getAttributesFor(content.getTextMessageMatchData()));
            // Map message data uses the same message-property element shape as the rule-level
            // properties, but it is nested under the content element.
            addMessageProperties(writer, contentElement, content.getMapMessageMatchData());
            element.appendChild(contentElement);
        }

        // Returns the element that was passed in, now holding the added children.
        return element;
    }

    /**
     * Writes one property element for each array entry, in array order. A null or empty array
     * writes nothing. Every entry must be non-null, because its name is read without a check.
     */
    private void addMessageProperties(XMLWriter writer, Element element, MessagePropertyMatchData[] properties)
    {
        if (properties == null)
            return;

        for (MessagePropertyMatchData property : properties)
        {
            Element propertyElement = writer.createElement(MESSAGE_PROPERTY);
            propertyElement.setAttribute(NAME, property.getName());
            if (property.getType() != null)
                propertyElement.setAttribute(TYPE, JMSPropertyTypeHelper.getID(property.getType()));
            if (property.getMatchType() != null)
                propertyElement.setAttribute(MATCH_TYPE, PropertyMatchTypeHelper.getStringValue(property.getMatchType()));
            if (property.getValue() != null)
                writer.addTextNode(propertyElement, VALUE, ParserUtil.getAttributesFor(property.getValue()));
            element.appendChild(propertyElement);
        }
    }
}
