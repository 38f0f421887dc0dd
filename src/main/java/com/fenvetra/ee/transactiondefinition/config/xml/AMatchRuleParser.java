/*
 * Reads and writes the enabled, priority and excluded child elements common to match rules.
 * Parsing and writing therefore share tag names, and writeCommon emits them in the same order as
 * AMatchRuleGenerator.toXML. When a tag is absent, parsing defaults to enabled true, priority 0
 * and excluded false.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseUtility;
import com.fenvetra.ee.util.xml.XMLWriter;

public abstract class AMatchRuleParser implements TagNames
{
    public static boolean parseEnabledFlag(Element ruleElement)
    {
        String enabledString = XMLParseUtility.getTextForTagForElement(ruleElement, "enabled");
        // A present value counts as true only if it equals "true" ignoring case. So "yes" disables
        // the rule, although a missing tag enables it.
        return enabledString == null ? true : Boolean.parseBoolean(enabledString);
    }

    public static int parsePriorityFlag(Element ruleElement)
    {
        String priorityString = XMLParseUtility.getTextForTagForElement(ruleElement, "priority");
        // safeParseInteger is given 0, the same value used when the tag is absent.
        return priorityString == null ? 0 : StringOperations.safeParseInteger(priorityString, 0);
    }

    public static boolean parseExcluded(Element ruleElement)
    {
        String excluded = XMLParseUtility.getTextForTagForElement(ruleElement, "excluded");
        return excluded == null ? false : StringOperations.safeParseBoolean(excluded, false);
    }

    /**
     * Order matters only for readability here; the three setters touch separate properties of the
     * rule.
     */
    public static void parseCommon(Element ruleElement, IMatchPointRule rule)
    {
        rule.setEnabled(parseEnabledFlag(ruleElement));
        rule.setPriority(parsePriorityFlag(ruleElement));
        rule.setExcluded(parseExcluded(ruleElement));
    }

    /**
     * Mirrors parseCommon, so writing a rule and parsing it back restores all three values.
     */
    public static void writeCommon(XMLWriter writer, Element element, IMatchPointRule rule)
    {
        writer.addTextNode(element, "enabled", String.valueOf(rule.isEnabled()));
        writer.addTextNode(element, "priority", String.valueOf(rule.getPriority()));
        writer.addTextNode(element, "excluded", String.valueOf(rule.isExcluded()));
    }
}
