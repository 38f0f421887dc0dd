package com.fenvetra.ee.util.string;

import com.fenvetra.ee.util.collections.CollectionHelper;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.reflect.ReflectionUtilityCommon;
import com.fenvetra.ee.util.spi.IStringTokenizer;
import com.fenvetra.ee.util.system.SystemUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * This class includes utility methods for various operations related to String objects.
 * Some of the operations are:
 * <ol>
 * <li>Find a substring in a java string</li>
 * <li>Find a substring in a StringBuilder object</li>
 * <li>Splitting a string into strings</li>
 * <li>Converting a string, StringBuilder object into a string array</li>
 * <li>Converting a string array into a string</li>
 * <li>For any enhancement etc, please include your methods within this class. Avoid
 * making other classes for operations related to String objects</li>
 * </ol>
 */
public class StringOperations {

    /**
     * Position used when either StringBuilder is null or string/char is not found
     */
    public static final int INVALID_OR_NULL_INPUT = -1;

    public static final String CLASS_NAME_SEPARATOR = ".";
    public static final String PACKAGE_END = "*";
    public static final String EMPTY_STRING = "";
    public static final String TAB = "\t";
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    static final String rubyJITCodePrefix = "ruby.jit.";

    /**
     * Check equality between two strings ignoring the case
     */
    public static boolean eqIgnoresCase(String str1, String str2){
        return StringOperationsHelper.eqIgnoreCase(str1, str2);
    }

    /**
     * Check equality between two strings
     */
    public static boolean eqOrNull(String str1, String str2){
        return (str1 == null) ? str2 == null : str1.equals(str2);
    }

    /**
     * Check a string starts with another string
     */
    public static boolean startsWith(String str , String prefix){
        if(str == null){
            return false;
        }

        return str.startsWith(prefix);
    }

    /**
     * Creates a new instance of the tokenizer
     */
    public static IStringTokenizer createStringTokenizer(String metricString, String separator){
        return new StringTokenizerImpl(metricString, separator);
    }

    /**
     * Returns the guid portion of the correlation header
     * It finds the substring "guid=" in the entire correlation header
     * and starts reading the characters after "guid="
     * as part of the guid till an asterisk (*) is found
     * It also makes sure that a valid "guid=" header is found at the beginning
     * of a token (starts at the beginning of the correlation header or is
     * preceded by an asterisk)
     *
     * @param corHeader The full correlation header
     * @return The guid part of the correlation header
     */
    public static String getGUIDFromCorrelationHeader(String corHeader){
        int guidStart = -1;
        int guidEnd = -1;
        char[] chars = corHeader.toCharArray();
        for(int i=0; i<chars.length; i++){
            if(i + 4 < chars.length && chars[i] == 'g' & chars[i+1] == 'u' &
                    chars[i+2]=='i' & chars[i+3]=='d' &
                    chars[i+4]=='='){
                if(i==0 || chars[i-1] == '*') {
                    guidStart = i + 5;
                }
            }
            if(guidStart >= 0 && chars[i] == '*'){
                guidEnd = i;
                break;
            }
        }
        if(guidStart >= 0 && guidEnd < 0){
            guidEnd = chars.length;
        }
        if(guidStart < 0){
            return null;
        }
        String s = corHeader.substring(guidStart, guidEnd);
        if(s.length() == 0){
            return null;
        }
        return s;
    }

    /**
     * Find the package string. If none found then return the class name.
     */
    public static String getPackageName(String className) {
        int inx = className.lastIndexOf('.');
        if (inx != -1) {
            return className.substring(0, inx);
        }

        return className;
    }

    /**
     * Returns the index within the string s of the nth occurrence of the specified character ch,
     * searching forward starting at startPos.
     * The searching starts from startPos, and includes startPos itself
     * Returns -1 if the character is not found.
     */
    public static int nthIndexOf(String s, char ch, int startPos, int n){
        return nthIndexOf(s.toCharArray(), ch, startPos, n);
    }

    public static int nthIndexOf(char[] s, char ch, int startPos, int n){
        int cnt = 0;
        for(int i=startPos; i<s.length; i++){
            if(s[i] == ch){
                cnt++;
                if(cnt == n) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index within the string s of the nth occurrence of the specified character ch,
     * searching backwards starting at lastPos.
     * The searching starts from lastPos, and includes lastPos itself
     * Returns -1 if the character is not found.
     */
    public static int nthLastIndexOf(String s, char ch, int lastPos, int n){
        return nthLastIndexOf(s.toCharArray(), ch, lastPos, n);
    }

    public static int nthLastIndexOf(char[] s, char ch, int lastPos, int n){
        int cnt = 0;
        for(int i=lastPos; i>=0; i--){
            if(s[i] == ch){
                cnt++;
                if(cnt == n) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Format the long number to human readable format. For ex, the number 42772727889
     * should be printed as its easier to read 42,772,727,889.
     *
     * For values less than 1000, the formatted output is same as the input.
     *
     * @param input     The long input value
     * @return formatted string value
     */
    public static String formatInput(long input){
        // if the input value is less than 1000 then formatting is not needed.
        if(input < 1000) {
            return Long.toString(input);
        }
        StringBuilder sbIn = StringOperationsHelper.reverse(new StringBuilder(Long.toString(input)));
        StringBuilder sbOut = new StringBuilder(sbIn.length() + 3);
        char[] chars = sbIn.toString().toCharArray();
        for(int i=0; i<chars.length; i++){
            char aChar = chars[i];
            boolean addSeparator;
            if(i == 0 || i % 3 != 0){
                addSeparator = false;
            } else {
                addSeparator = true;
            }
            if(addSeparator) {
                sbOut.append(',');
            }
            sbOut.append(aChar);
        }
        return StringOperationsHelper.reverse(sbOut).toString();
    }

    public static String indent(int level) {
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < level; i++) {
            result.append("    ");
        }
        return result.toString();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str){
         return str != null && str.length() > 0;
    }
    /**
     * Check if the String is empty after trimming the String.
     * @param str String to be checked
     * @return true if the String is either empty or null
     */
    public static boolean isEmptyAfterTrim(String str) {
        return str == null || str.length() == 0 || str.trim().length() == 0;
    }

    /**
     * Return defaultStr if emptyString is empty or null, otherwise return emptyString.
     */
    public static String defaultIfEmpty(String emptyString, String defaultStr) {
        return isEmpty(emptyString) ? defaultStr : emptyString;
    }

    public static boolean safeParseBoolean(String str, boolean defaultBool) {
        return StringOperationsHelper.safeParseBoolean(str, defaultBool);
    }

    /**
     * Safely return an integer from a string. Catches any exceptions and returns -1 instead.
     * @param str the string to parse the int from
     * @return the parsed int or -1 if the parsing fails for some reason
     */
    public static int safeParseInteger(String str) {
        return safeParseInteger(str, -1);
    }

    /**
     * Safely return an integer from a string. Catches any exceptions and returns defaultInt instead.
     * @param str the string to parse the int from
     * @param defaultInt an int to be returned in case safe parse does not succeed
     * @return the parsed int or defaultInt if the parsing fails for some reason
     */
    public static int safeParseInteger(String str, int defaultInt) {
        return StringOperationsHelper.safeParseInteger(str, defaultInt);
    }

    /**
     * Safely return a long from a string. Catches any exceptions and returns -1 instead.
     * @param str the string to parse the long from
     * @return the parsed long or -1 if parsing fails
     */
    public static long safeParseLong(String str) {
        return safeParseLong(str, -1l);
    }

    /**
     * Safely return a long from a string. Catches any exceptions and returns defaultLong instead.
     * @param str the string to parse the long from
     * @param defaultLong a long to be returned in case safe parse does not succeed
     * @return the parsed long or defaultLong if parsing fails
     */
    public static long safeParseLong(String str, long defaultLong) {
        return StringOperationsHelper.safeParseLong(str, defaultLong);
    }

    /**
     * Safely determine if a String contains another String. Catches empties
     * @param str the string to search in
     * @param searchFor the string to search for
     * @return true if str contains searchFor (case sensitively) otherwise false
     */
    public static boolean safeContains(String str, CharSequence searchFor) {
        return !isEmpty(str) && str.contains(searchFor);
    }

    /**
     * Converts an integer to an ordinal string.
     *
     * @param number Number to be converted
     * @return A String representing the ordinal format of the number
     */
    public static String ordinalize(int number) {
        int[] _11through13 = new int[]{11, 12, 13};
        for (int n : _11through13) {
            int m100 = number % 100;
            if (Integer.toString(m100).endsWith(Integer.toString(n))) {
                return number + "th";
            }
        }
        int m = number % 10;
        switch (m) {
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }

    /**
    * Parses a comma separated string into an array of strings.  Trims spaces between commas.
    *
    * @param str comma separated string
    * @return array of strings
    */
    public static String[] parseCommaSeparatedStringToArray(String str) {
        return parseSeparatedStringToArray(str, ",");
    }

    public static List<String> parseCommaSeparatedString(String str) {
       return parseSeparatedString(str, ",");
    }

    /**
     * Given a String and a delimiter, this method splits the String into the components
     * separated by the delimiter and returns them as a String array.
     * <p/>
     * The method is null safe. If the string is null or empty, a zero length array of type String is returned.
     *
     * @param str       String to be separated
     * @param delimiter The delimiting string / character
     * @return An array of type String which has the separated components as its elements.
     */
    public static String[] parseSeparatedStringToArray(String str, String delimiter){
        List<String> list = parseSeparatedString(str, delimiter);
        return CollectionHelper.collectionToArray(list, new String[list.size()]);
    }


    /**
     * Given a String and a delimiter, this method splits the String into the components
     * separated by the delimiter and returns them as a List.
     * <p/>
     * The method is null safe. If the string is null or empty, an empty list is returned.
     *
     * @param str       String to be separated
     * @param delimiter The delimiting string / character
     * @return A List of type String which has the separated components as its elements.
     */
    public static List<String> parseSeparatedString(String str, String delimiter) {
        if (isEmpty(str)) {
            return CollectionHelper.emptySerializableList();
        }
        List<String> result = new ArrayList<String>();
        IStringTokenizer tokenizer = new StringTokenizerImpl(str, delimiter);
        while (tokenizer.hasMoreTokens()) {
            String name = tokenizer.nextToken().trim();
            result.add(name);
        }

        return result;
    }

    public static Set<String> parseCommaSeparatedStringAsSet(String str) {
        return parseCommaSeparatedStringAsSet(str, CaseConvert.none);
    }

    public static int compareToIgnoreCase(String s1, String s2) {
        return StringOperationsHelper.compareToIgnoreCase(s1, s2);
    }

    /**
     * Used in the parseCommaSeparatedStringAsSet method. If an upper or lower value is used
     * then all internal elements in the comma separated string are converted to that case.
     * If none is used, then the elements are unaffected
     */
    public enum CaseConvert {
        none, upper, lower;
    }

    private static Set<String> parseCommaSeparatedStringAsSet(String str, CaseConvert caseConvert) {
        if (isEmpty(str)) {
            return CollectionHelper.emptySerializableSet();
        }

        Set<String> result = new HashSet<String>();
        IStringTokenizer tokenizer = new StringTokenizerImpl(str, ",");
        while (tokenizer.hasMoreTokens()) {
            String name = tokenizer.nextToken().trim();
            switch (caseConvert) {
                case upper:
                    name = name.toUpperCase();
                    break;
                case lower:
                    name = name.toLowerCase();
                    break;
                case none:
            }
            result.add(name);
        }

        return result;
    }


   /**
    * Parses a comma separated value string into an int array
    * @param str comma separated string
    * @return int[] array of parsed values
    */
    public static int[] parseCommaSeparatedStringAsIntArray(String str) {
        return parseCommaSeparatedStringAsIntArray(str, ",");
    }

    /**
    * Parses a comma separated value string into an int array with the specified delimeter
    * @param str comma separated string
    * @param delimiter a string to split the input value on
    * @return int[] array of parsed values
    */
    public static int[] parseCommaSeparatedStringAsIntArray(String str, String delimiter) {
        if (isEmpty(str)) {
            return new int[]{};
        }

        IStringTokenizer tokenizer = new StringTokenizerImpl(str, delimiter);
        int[] result = new int[tokenizer.countTokens()];
        int count = 0;
        while (tokenizer.hasMoreTokens()) {
            String name = tokenizer.nextToken().trim();

            result[count++] = Integer.parseInt(name);
        }

        return result;
    }

    /**
    * Parses a delimiter separated value string into an List of Integers
    * @param str delimiter separated string
    * @return List&lt;Integer&gt; List of parsed values
    */
    public static List<Integer> parseStringAsIntegerList(String str, String delimiter) {
        if (isEmpty(str)) {
            return new ArrayList<Integer>(0);
        }

        IStringTokenizer tokenizer = new StringTokenizerImpl(str, delimiter);
        List<Integer> result = new ArrayList<Integer>(tokenizer.countTokens());
        int count = 0;
        while (tokenizer.hasMoreTokens()) {
            String name = tokenizer.nextToken().trim();
            result.add(Integer.parseInt(name));
        }

        return result;
    }

    /**
     * Converts a long array to comma separated string
     * @param c long array
     * @return comma separated string
     */
    public static String convertToCommaSeparateString(long[] c){
        if(c == null){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for(int i=0; i< c.length; i++){
            sb.append(c[i]);
            if(i != c.length-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Converts an int array to comma separated string
     * @param c int array
     * @return comma separated string
     */
    public static String convertToCommaSeparateString(int[] c){
        if(c == null){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for(int i=0; i< c.length; i++){
            sb.append(c[i]);
            if(i != c.length-1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Converts a String array to comma separated string
     * @param strings String array
     * @return comma separated string
     */
    public static String convertToCommaSeparateString(String[] strings) {
        return convertToDelimiterSeparateString(strings, ",");
    }

    /**
     * Converts a String array to a delimiter separated string
     * @param strings String array
     * @param delim delimiter
     * @return delimiter separated string
     */
    public static String convertToDelimiterSeparateString(String[] strings, String delim) {
        if (strings == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            builder.append(strings[i]);
            if (i != (strings.length - 1)) {
                builder.append(delim);
            }
        }
        return builder.toString();
    }

    /**
     * Converts a Collection of Strings to a comma separated string
     * @param c String collection
     * @return comma separated string
     */
    public static String convertToCommaSeparateString(Collection<String> c) {
        return convertToDelimiterSeparatedString(c, ",");
    }

    public static String convertToDelimiterSeparatedString(Collection<String> c, String delimiter)
    {
        if (c == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for(String s:c) {
            if (!first){
                sb.append(delimiter);
            }
            sb.append(s.trim());
            first = false;
        }
        return sb.toString();
    }

    public static String convertToCommaSeparateString(Enumeration<String> enumeration) {
        if (enumeration == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        while (enumeration.hasMoreElements()) {
            sb.append(enumeration.nextElement());
            sb.append(",");
        }
        return sb.toString();
    }


    /**
     * Converts a string to a list based on the delimiter - ensuring trims
     * @param delimitedString delim separated string
     * @param delimiter delimiter to break on
     * @return ArrayList
     */
    public static ArrayList<String> convertToList(String delimitedString, String delimiter) {
        IStringTokenizer st = new StringTokenizerImpl(delimitedString, delimiter);
        ArrayList<String> tokens = new ArrayList<String>(st.countTokens());
        while (st.hasMoreTokens()) {
            tokens.add(st.nextToken().trim());
        }
        return tokens;
    }

    /**
     * Strips off '*' sign in the end of package name
     * @param str package name
     */
    public static String stripPackageWildCard(String str) {
        if (str.endsWith(PACKAGE_END)) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Returns the shortened package name, keeping at most the first three segments followed by '*'
     */
    public static String getShortenedPackageName(String className) {
        IStringTokenizer st = new StringTokenizerImpl(className, CLASS_NAME_SEPARATOR);
        int tokens = st.countTokens();
        if (tokens == 1) {
            // Assuming we get package name only ending in * or something similar
            return className;
        }
        StringBuilder sb = new StringBuilder();
        if(tokens == 2) {
            sb.append(st.nextToken()).append(CLASS_NAME_SEPARATOR)
                    .append(PACKAGE_END);
            return sb.toString();
        } else if (tokens == 3) {
            sb.append(st.nextToken()).append(CLASS_NAME_SEPARATOR)
                    .append(st.nextToken()).append(CLASS_NAME_SEPARATOR)
                    .append(PACKAGE_END);
            return sb.toString();
        } else {
            sb.append(st.nextToken()).append(CLASS_NAME_SEPARATOR)
                    .append(st.nextToken()).append(CLASS_NAME_SEPARATOR)
                    .append(st.nextToken()).append(CLASS_NAME_SEPARATOR)
                    .append(PACKAGE_END);
            return sb.toString();
        }
    }


    /**
     * Return the substring within the StringBuilder starting from
     * the index 0 to the max length specified
     * Does not catch any exceptions
     * @param sb StringBuilder
     * @param length length to trim
     * @return substring of the StringBuilder
     */
    public static String builderSubstr(StringBuilder sb, int length) {
        return StringOperationsHelper.builderSubstr(sb, length);
    }

    /**
     * Returns the index within this string of the first occurrence of the specified substring.
     * @param sb StringBuilder
     * @param str String to be searched for
     * @return index of the first occurence of the substring in the original string
     */
    public static int builderIndexOf(StringBuilder sb, String str) {
        return StringOperationsHelper.builderIndexOf(sb, str);
    }

    /**
     * Returns the capacity of the StringBuilder which is generally more than its length
     * @param sb StringBuilder
     * @return capacity
     */
    public static int capacity(StringBuilder sb) {
        return StringOperationsHelper.capacity(sb);
    }

    /**
     * Sets the length of the StringBuilder object. If length is less than the current length,
     * remaining characters are discarded.
     * @param sb StringBuilder
     * @param len new length
     */
    public static void setLength(StringBuilder sb, int len) {
        StringOperationsHelper.setLength(sb, len);
    }

    /**
     * Trims the StringBuilder by making capacity == length
     * @param sb StringBuilder
     */
    public static void trimToSize(StringBuilder sb) {
        StringOperationsHelper.trimToSize(sb);
    }

    /**
     * Returns the String representation of the StringBuilder, cut to at most len characters.
     * The StringBuilder itself is not modified.
     * @param sb StringBuilder
     * @param len length to trim at
     * @return String representation of the StringBuilder
     */
    public static String trimString(StringBuilder sb, int len) {
        String summary;
        if(sb.length() > len) {
            summary = StringOperationsHelper.builderSubstr(sb, len);
        } else {
            summary = sb.toString();
        }
        return summary;
    }

    /**
     * Get the string representation of an array of strings
     */
    public static String toStrArray(String[] arr) {
        if (arr == null) {
            return null;
        }

        if (arr.length == 0) {
            return EMPTY_STRING;
        }

        if (arr.length == 1) {
            return arr[0];
        }

        return StringOperationsHelper.stringArrayToString(arr);
    }

    /**
     * Get the string representation of a list of strings
     */
    public static String toStrArray(List<String> arr){
        return toStrArray(CollectionHelper.collectionToArray(arr, new String[arr.size()]));
    }

    /**
     * Get the string representation of a collection of strings
     */
    public static String toStrArray(Collection<String> arr) {
        return toStrArray(CollectionHelper.collectionToArray(arr, new String[arr.size()]));
    }

    public static String resolveSystemPropertiesIfAny(String input) {
         return resolvePropertiesIfAny(input, SystemUtils.getSystemProperties());
    }
    /**
     * Function can be used to replace the place holders with the value provided via property object
     * If the given input is a place holder like ${userName} and the properties object has a property
     * userName -> user, then the output we get is user.
     * The function replaces the place holders of the form ${} and ignores any unrelated values.
     * If the place holder doesn't have a corresponding value in the property object, then the string "NULL"
     * is added in the output.
     *
     * @return String where each of the ${} place holders is replaced with the value from the property file
     */
    public static String resolvePropertiesIfAny(String input, Properties systemProperties){
        if(isEmpty(input)){
            return input;
        }
        StringBuilder output = new StringBuilder();
        char[] c = input.toCharArray();
        int startBrace = 0;
        int endBrace = 0;
        int i=0;
        while(i<c.length){
            if(c[i] == '$' && (i + 1 < c.length && c[i+1] == '{')){
                startBrace = i+2;
            } else if(startBrace > 0 && c[i] == '}'){
                endBrace = i;
            }
            if((startBrace > 0 && endBrace > 0)){
                String propName = input.substring(startBrace, endBrace);
                if(!isEmpty(propName)) {
                    output.append(systemProperties.getProperty(propName, "NULL"));
                }
                startBrace = 0;
                endBrace = 0;
            } else if(startBrace == 0 && endBrace == 0){
                output.append(c[i]);
            }
            i++;
        }
        return output.toString();
    }

    public static void resetLength(StringBuilder sb) {
        StringOperationsHelper.resetLengthHelper(sb);
    }

    /**
     * Returns the first N segments of the URI. An example for the URI is "/GetAccount/a/b/c/d/e/f/g"
    * and noOfSegments as 3 then the result is "/GetAccount/a/b".
     * Assumption - The method assumes that we receive valid input with "/"
     * Note - The function doesn't check for the validity of the arguments and assumes
     * if the arguments are valid and returns the result.
     *
     * @param uri   The URI e.g. "/GetAccount/a/b/c/d/e/f/g"
     * @param noOfSegments  The no. of segments of the URI in an integer
     * @return first N segments of the URI as a String e.g. "/GetAccount/a/b".
     */
    public static String getFirstNSegmentName(String uri, int noOfSegments) {
        return getFirstNSegmentName(uri,noOfSegments,'/');
    }

    public static String getFirstNSegmentName(String inputString, int noOfSegments, char segmentDelimiter) {
        char [] c = inputString.toCharArray();
        int index;
        int startpos=0;
        int endPos = c.length;
        // check if the String has a preceding '/' skip
        if(c[0] == segmentDelimiter){
            startpos++;
        }
        index = nthIndexOf(c,segmentDelimiter,startpos,noOfSegments);
        if(index!=-1){
            endPos = index;
        }
        return inputString.substring(0,endPos);
    }

    /**
     * Returns the last N segments of the URI.
     * Example - URI as "/GetAccount/a/b/c/d/e/f/g"
     * if noOfSegments is 3 then the result is "/e/f/g"
     * <p/>
     * Assumption - The method assumes that we receive valid input with "/"
     * Note - The function doesn't check for the validity of the arguments and assumes
     * if the arguments are valid and returns the result.
     *
     * @param uri   The URI e.g. "/GetAccount/a/b/c/d/e/f/g"
     * @param noOfSegments  The no. of segments of the URI in an integer
     * @return Last N segments of the URI as a String e.g. "/e/f/g".
     */
    public static String getLastNSegmentName(String uri, int noOfSegments) {
        return getLastNSegmentName(uri, noOfSegments,'/');
    }

    public static String getLastNSegmentName(String uri, int noOfSegments, char segmentDelimiter) {

        char[] c = uri.toCharArray();
        int length = c.length;
        int endpos = length - 1;
        // checking if the URI has a trailing '/' then we need
        // to move a character before and start from there
        int startPos = 0;
        int index;
        if (c[length - 1] == segmentDelimiter) {
            endpos--;
        }
        index = nthLastIndexOf(c, segmentDelimiter, endpos, noOfSegments);
        if (index != -1) {
            startPos = index;
        }
        return uri.substring(startPos, endpos + 1);
    }

    public static String resolveJRubyScriptMethodName(String traceElementClassName, ILogger logger) {
        if (traceElementClassName.startsWith(rubyJITCodePrefix)) {
            try {
                // split around the JRuby JIT prefix; the part after it holds the script and method name
                String[] s1 = StringRegexOperations.jRubyRegexSplit(traceElementClassName);
                if (s1.length != 2) {
                    return null;
                } else {
                    // drop the suffix starting at the last underscore
                    return s1[1].substring(0, s1[1].lastIndexOf('_'));
                }
            } catch (Exception e) {
                logger.warn("Error in parsing ruby input [" + traceElementClassName + "], " + e);
            }
        }
        return null;
    }

    public static boolean parseBooleanStr(String str) {
        return StringOperationsHelper.parseBoolean(str);
    }

    public static boolean getBooleanStr(String str) {
        return StringOperationsHelper.getBoolean(str);
    }

    public static String classArrayToString(Class[] paramClassList) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; paramClassList != null && i < paramClassList.length; i++) {
            builder.append(ReflectionUtilityCommon.getName(paramClassList[i]));
            if (i != (paramClassList.length - 1)) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public static String objectArrayToString(Object[] paramObjectList) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < paramObjectList.length; i++) {
            builder.append("{ ");
            builder.append("type <");
            builder.append(paramObjectList[i] != null ? ReflectionUtilityCommon.getName(paramObjectList[i].getClass()) : "NULL");
            builder.append(">, ");
            builder.append("value <");
            builder.append(String.valueOf(paramObjectList[i])).append(">");
            builder.append(" }");
            if (i != (paramObjectList.length - 1)) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public static String fixNameForMetric(String name, char replaceChar) {
            if (isEmpty(name)) {
                return name;
            }

        return name.replace(':', replaceChar).replace('|', replaceChar);
    }

    /**
     * Truncate a string up to length
     *
     * @param str    the string to truncate
     * @param length the length to truncate it to (max)
     * @return the truncated string
     */
    public static String cropString(String str, int length) {
        if (str.length() > length) {
            return str.substring(0, length);
        }
        return str;
    }

    /**
     * This method takes an Object array and converts each object into a string delimited by a separator
     *
     * @param rules Object array
     * @return Comma separated string
     */
    public static String convertToCommaSeparateString(Object[] rules) {
        StringBuilder builder = new StringBuilder();
        if (rules != null) {
            for (Object rule : rules) {
                builder.append("[").append(
                        String.valueOf(rule)).append(
                        "]").append(",");
            }
        } else {
            builder.append("[").append("NULL").append(
                    "]");
        }
        return builder.toString();
    }

    /**
     * Converts a string to uppercase using a hard coded "en" locale. If the string is null, return null
     */
    public static String toUppercaseEnglishLocale(String s) {
        return StringOperationsHelper.toUppercaseEnglishLocale(s);
    }

    /**
     * Joins a list of objects (items) using the string separator. It invokes the toString on
     * each of the objects
     *
     * @param separator  String delimiter
     * @param items objects to be joined
     * @return String separator separated string representation of the items
     *
     */
    public static String join(List items, String separator){
        StringBuffer buffer = new StringBuffer();
        for(int i=0 ; i<items.size() ; i++){
            buffer.append(items.get(i).toString());
            if(i < items.size()-1){
                buffer.append(separator);
            }
        }
        return buffer.toString();
    }

    /**
     * Converts a primitive float array to a primitive double array.
     */
    public static double[] toDoubleArray(final float[] floatArray) {
        final double[] doubleArray = new double[floatArray.length];
        for(int i=0; i < doubleArray.length; i++) {
            doubleArray[i] = floatArray[i];
        }
        return doubleArray;
    }

    public static String numberToInvariantString(Object o){
        return StringOperationsHelper.numberToInvariantString(o);
    }

    public static boolean isNullOrWhiteSpace(String s){
        return StringOperationsHelper.isNullOrWhiteSpace(s);
    }

    /**
     * Wrapper for String#split with a limit on the number of splits.
     */
    public static String[] splitWrapper(String str, String regex, int numberOfSplits){
        return StringOperationsHelper.split(str, regex, numberOfSplits);
    }

}
