/*
 * Converts a DOM element's string-match attributes (filter-type, filter-value, inverse,
 * regex-groups) into a StringMatch, and a StringMatch back into a map of those attributes.
 * convertNode keeps the raw filter type and value in the match's extended fields. getAttributesFor
 * writes those extended fields back when they are present and otherwise uses the plain type and
 * pattern.
 */
package com.fenvetra.ee.transactiondefinition.config.xml;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.constants.ExtendedStringMatchTypes;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.transactiondefinition.config.xml.boot.TagNames;
import com.fenvetra.ee.util.enums.EnumHelper;
import com.fenvetra.ee.util.string.StringOperations;
import com.fenvetra.ee.util.xml.XMLParseUtility;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("boxing")
public class ParserUtil implements TagNames {

    /**
     * filter-type is upper-cased first, so contains in the XML becomes CONTAINS.
     * Boolean.parseBoolean makes inverse true only for the string true in any letter case; a
     * missing or any other value gives false.
     */
    public static StringMatch convertNode(final Element node) throws IllegalArgumentException {
        String filterType = XMLParseUtility.getAttributeMapForElement(node).get("filter-type").toUpperCase();
        final String filterValue = XMLParseUtility.getAttributeMapForElement(node).get("filter-value");
        final boolean inverse = Boolean.parseBoolean(XMLParseUtility.getAttributeMapForElement(node).get("inverse"));
        final String regexGroups = XMLParseUtility.getAttributeMapForElement(node).get("regex-groups");

        StringMatch match = new StringMatch();

        if (!ExtendedStringMatchTypes.isStringMatchType(filterType)) {
            // Extended match type without a StringMatchType: use a placeholder pattern
            match.setMatchType(StringMatchType.EQUALS);
            match.setMatchPattern("_null_appd_null_");
        }
        else {
            // filterType is already upper-case at this point, so this second toUpperCase returns
            // the same string.
            final StringMatchType matchType = EnumHelper.getEnum(StringMatchType.class,
                                                                 (filterType.toUpperCase()));
            match.setMatchType(matchType);
            match.setMatchPattern(filterValue);
        }

        // Both branches reach these lines, so the raw upper-cased type and the filter value are
        // stored as the extended pair even when the plain fields hold the placeholder.
        match.setExtendedMatchType(filterType);
        match.setExtendedMatchPattern(filterValue);
        match.setInverse(inverse);

        // regex-groups is optional; when the attribute is absent, the groups on the new match are
        // left unset.
        if (regexGroups != null) {
            match.setRegexGroups(StringOperations.parseCommaSeparatedStringAsIntArray(regexGroups));
        }

        return match;
    }

    public static Map<String, String> getAttributesFor(final StringMatch stringMatchData) {
        final Map<String, String> mapAttribs = new HashMap<String, String>();
        // A match with no extended type falls back to its plain type and pattern; otherwise the
        // extended pair is written out as filter-type and filter-value.
        if (stringMatchData.getExtendedMatchType() == null) {
            final String filterType = EnumHelper.getName(stringMatchData.getMatchType(), stringMatchData.getMatchType());
            mapAttribs.put("filter-type", filterType);
            final String filterValue = stringMatchData.getMatchPattern();
            mapAttribs.put("filter-value", filterValue);
        }
        else {
            mapAttribs.put("filter-type", stringMatchData.getExtendedMatchType());
            mapAttribs.put("filter-value", stringMatchData.getExtendedMatchPattern());
        }
        // regex-groups and inverse are written only when they carry something. An empty group
        // array or a false flag adds no attribute, and convertNode reads such a map back as unset
        // groups and inverse false.
        if (stringMatchData.getRegexGroups() != null && stringMatchData.getRegexGroups().length > 0) {
            mapAttribs.put("regex-groups", StringOperations.convertToCommaSeparateString(stringMatchData.getRegexGroups()));
        }

        if (stringMatchData.isInverse()) {
            mapAttribs.put("inverse", Boolean.TRUE.toString());
        }

        return mapAttribs;
    }

}
