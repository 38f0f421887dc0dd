/*
 * Converts between arrays of name/value pairs and a flat string in which names and values
 * alternate, each followed by the separator, and parses that string back into an array or a map.
 * The separator is fixed at construction and defaults to a semicolon. setSeparator always throws,
 * so an instance never changes format. Writing validates every pair, while parsing does no
 * validation.
 */
package com.fenvetra.ee.controller.api.util;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.util.string.StringRegexOperations;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class NameValuePairConverter {
    public static final String NAME_VALUE_SEPARATOR = ";";

    private final String separator;
    public static final NameValuePairConverter DEFAULT_CONVERTER = new NameValuePairConverter();

    public NameValuePairConverter() {
        this(NAME_VALUE_SEPARATOR);
    }

    public NameValuePairConverter(String separator) {
        this.separator = separator;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        throw new UnsupportedOperationException("set the separator in the constructor");
    }

    public String convertToStringFormat(NameValuePair[] nameValuePairs) {
        // Null or empty input gives null rather than an empty string, unlike parseNameValuePairs,
        // which returns an empty array for empty text.
        if(nameValuePairs == null || nameValuePairs.length == 0) {
            return null;
        }
        StringBuilder stringFormat = new StringBuilder();

        // validate pairs uniqueness and check for separator appearance
        Set<String> uniqueNames = new HashSet<String>();
        for (NameValuePair nameValue : nameValuePairs) {
            String name = nameValue.getName();
            String value = nameValue.getValue();
            if(isBlank(name)) {
                throw new IllegalArgumentException("Name is not specified");
            }
            if(name.contains(this.separator)) {
                throw new IllegalArgumentException("Name cannot contain " + this.separator);
            }
            // Duplicate detection is exact and case sensitive. The first bad pair throws, and the
            // partly built string is discarded.
            if(!uniqueNames.add(name)) {
                throw new IllegalArgumentException(name + " is already present");
            }
            if(isBlank(value)) {
                throw new IllegalArgumentException("Value is not specified for property " + name);
            }
            if(value.contains(this.separator)) {
                throw new IllegalArgumentException("Value cannot contain " + this.separator);
            }
            // Every pair ends with the separator, so {a=1, b=2} becomes "a;1;b;2;".
            stringFormat.append(name).append(this.separator).append(value).append(this.separator);
        }
        return stringFormat.toString();
    }

    public Map<String, String> parseNameValuePairsAsMap(String nameValuesStr) {
        Map<String, String> nameValuePairs = new HashMap<String, String>();
        // Null input yields an empty, modifiable HashMap rather than null.
        if(nameValuesStr == null) {
            return nameValuePairs;
        }
        String[] nameValues = StringRegexOperations.split(nameValuesStr, this.separator);
        // Tokens are read two at a time. An odd token count makes nameValues[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
        for(int i = 0; i < nameValues.length; i += 2) {
            nameValuePairs.put(nameValues[i], nameValues[i + 1]);
        }
        return nameValuePairs;
    }

    public NameValuePair[] parseNameValuePairs(String nameValuesStr) {
        if(nameValuesStr == null || nameValuesStr.length() == 0) {
            return new NameValuePair[0];
        }
        String[] nameValues = StringRegexOperations.split(nameValuesStr, this.separator);
        // The array holds half the token count: for example, 4 tokens give 2 pairs, stored at
        // indexes i / 2 = 0 and 1.
        NameValuePair[] nameValuePairs = new NameValuePair[nameValues.length / 2];
        for(int i = 0; i < nameValues.length; i += 2) {
            nameValuePairs[i / 2] = new NameValuePair(nameValues[i], nameValues[i + 1]);
        }
        return nameValuePairs;
    }

    /**
     * Returns true for null, for empty text, or for text made only of characters that
     * Character.isWhitespace accepts, such as " \t".
     */
    private boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }
}
