package com.fenvetra.ee.util.string;

import java.util.Set;
import java.util.regex.Pattern;

public class StringRegexOperations {

    private static final Pattern jRubyJITPrefix = Pattern.compile(StringOperations.rubyJITCodePrefix);
    private static final String specialCharactersRegex = "[^A-Za-z0-9-_]";

    public static Pattern compilePattern(Set<String> packagePrefixes, boolean includePrimitives) {
        StringBuilder regex = new StringBuilder();
        if (includePrimitives) {
            regex.append("((\\[)*[BCDFIJSZ])");
        }
        for (String s : packagePrefixes) {
            if (regex.length() > 0) {
                regex.append("|");
            }
            regex.append("((\\[)*L?" + Pattern.quote(s) + "(.)*)");
        }
        return Pattern.compile(regex.toString());
    }

    /**
     * Tries to split a String into two strings using {@link String#indexOf} to
     * find the separator character. If the separator isn't found, returns an
     * array with the entire string.
     *
     * @param str       string to split
     * @param delimiter separator char
     * @return handy array with the separated strings
     */
    public static String[] splitKeyValue(final String str, final char delimiter) {
        int index = str.indexOf(delimiter);
        if (index == -1) {
            return new String[]{str};
        }
        String[] result = new String[2];
        result[0] = str.substring(0, index);
        result[1] = str.substring(index + 1, str.length());
        return result;
    }

    /**
     * Split the String using the specified regex
     * @param str String to be split
     * @param regex regex expression as a String
     * @return String array
     */
    public static String[] split(final String str, final String regex) {
        return str.split(regex);
    }

    public static String[] split(final String str, final String regex, int limit) {
        return str.split(regex, limit);
    }


    /**
     * Splits the class name around the JRuby JIT prefix
     */
    static String[] jRubyRegexSplit(String traceElementClassName) {
        return jRubyJITPrefix.split(traceElementClassName);
    }

    /**
     * Matches the input string with the given pattern
     *
     * @param regexPattern the pattern to match
     * @param inputString  the string to match the regexPattern against
     * @return true if matched, false otherwise
     */
    public static boolean regexFind(Pattern regexPattern, String inputString) {
        return regexPattern.matcher(inputString).find();
    }

    public static boolean endsWith(String uri, String extn, boolean ignoreCase) {
        return ignoreCase ? uri.regionMatches(true, uri.length() - extn.length(), extn, 0, extn.length()) : uri.endsWith(extn);
    }

    public static boolean startsWith(String uri, String ignoreURI, boolean ignoreCase) {
        return ignoreCase ? uri.regionMatches(true, 0, ignoreURI, 0, ignoreURI.length()) : uri.startsWith(ignoreURI);
    }

    public static String replaceAll(String input, String regex, String replacement) {
        return input.replaceAll(regex, replacement);
    }

    public static String removeAllSpecialCharacters(String str) {
        if (str != null) {
            return replaceAll(str, specialCharactersRegex, "");
        }
        return str;
    }
}
