package com.fenvetra.ee.agent.util.xml;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgentXMLParseUtility
{
    private static final String MATCH_TYPE = "match-type";
    private static final String MATCH_PATTERN = "match-pattern";
    private static final String REDACTION_REGEX = "redaction-regex";

    /**
     * Parse list of string match elements under a given parent with given tag name.
     *
     * @param containerElem parent with string match sub-elements
     * @param tagName sting match tag name
     * @return an array of parsed string match instances, or null if no element list was found
     */
    public static StringMatch[] parseStringMatches(Element containerElem, String tagName)
    {
        List<StringMatch> result = new ArrayList<StringMatch>();
        List<Element> elems = XMLParseUtility.getListOfDirectSiblingsUnderWithName(containerElem, tagName);
        if (null != elems) {
            for (Element elem : elems) {
                result.add(parseStringMatch(elem));
            }

            return CollectionHelper.collectionToArray(result, new StringMatch[result.size()]);
        }
        return null;
    }

    /**
     * Parse given element and return appropriate string match instance with specified type and pattern.
     *
     * @param elem element to parse with match pattern and match type attributes
     * @return parsed string match instance with specified type and pattern
     */
    public static StringMatch parseStringMatch(Element elem)
    {
        Map<String, String> attributes = XMLParseUtility.getAttributeMapForElement(elem);
        final String matchType = attributes.get(MATCH_TYPE);
        final String matchPattern = attributes.get(MATCH_PATTERN);
        return new StringMatch(parseStringMatchType(matchType), matchPattern);
    }

    public static String parseRedactionRegex(Element elem) {
        Map<String, String> attributes = XMLParseUtility.getAttributeMapForElement(elem);
        return attributes.get(REDACTION_REGEX);
    }

    /**
     * Parse string match type.
     * @param matchType string match type to parse
     * @return instance of string match type enumeration with parsed type
     */
    public static StringMatchType parseStringMatchType(String matchType)
    {
        try
        {
            return (StringMatchType) (Object) EnumHelper.getEnum(StringMatchType.class, matchType);
        }
        catch(Exception ex)
        {
            throw new IllegalArgumentException("Invalid string match type : " + matchType);
        }
    }
}
