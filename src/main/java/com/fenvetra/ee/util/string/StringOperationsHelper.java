/*
 * Thin package-private wrappers over String, StringBuilder, Boolean and Arrays calls, which
 * StringOperations delegates to. The safe parse methods return the caller's default for null or
 * empty input, checked through StringOperations.isEmpty, and for any parse exception.
 */
package com.fenvetra.ee.util.string;

import java.util.Arrays;
import java.util.Locale;

class StringOperationsHelper {

    static int capacity(StringBuilder sb) {
        return sb.capacity();
    }

    static void setLength(StringBuilder sb, int length) {
        sb.setLength(length);
    }

    static void trimToSize(StringBuilder sb) {
        sb.trimToSize();
    }

    static void resetLengthHelper(StringBuilder sb) {
         sb.setLength(0);
     }

    /**
     * A null s1 throws NullPointerException.
     */
    static int compareToIgnoreCase(String s1, String s2) { return s1.compareToIgnoreCase(s2); }

    static String stringArrayToString(String[] arr) {
           return Arrays.toString(arr);
    }

    static String builderSubstr(StringBuilder sb, int length){
        // Throws StringIndexOutOfBoundsException if length is negative or exceeds sb's length;
        // trimString only calls it when sb is longer.
        return sb.substring(0, length);
    }

    static StringBuilder reverse(StringBuilder sbOut) {
           // Reverses sbOut in place and returns that same builder.
           return sbOut.reverse();
      }

    static boolean parseBoolean(String str) {
        return Boolean.parseBoolean(str);
    }

    static boolean getBoolean(String str) {
        // Reads the system property named str rather than parsing str, so "true" itself gives
        // false unless such a property is set to true.
        return Boolean.getBoolean(str);
    }

    static boolean eqIgnoreCase(String s1, String s2) {
        // A null s1 throws NullPointerException; a null s2 gives false.
        return s1.equalsIgnoreCase(s2);
    }

    static String toUppercaseEnglishLocale(String s) {
        if (s == null) {
            return null;
        }
        return s.toUpperCase(Locale.ENGLISH);
    }

    static int builderIndexOf(StringBuilder sb, String str){
        return sb.indexOf(str);
    }

    static boolean safeParseBoolean(String str, boolean defaultBool) {
        if(StringOperations.isEmpty(str)){
            return defaultBool;
        }

        try {
            // Non-empty text other than "true" in any case yields false, not defaultBool.
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return defaultBool;
        }
    }

    static int safeParseInteger(String str, int defaultInt) {
        if(StringOperations.isEmpty(str)){
            return defaultInt;
        }

        try {
            // For example "12a", or "3000000000", which overflows int, throws
            // NumberFormatException and yields defaultInt.
            return Integer.parseInt(str);
        } catch (Exception e) {
            return defaultInt;
        }
    }

     static long safeParseLong(String str, long defaultLong) {
        if (StringOperations.isEmpty(str)) {
            return defaultLong;
        }

        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return defaultLong;
        }
    }

    static String numberToInvariantString(Object o) {
        return o.toString();
    }

    static boolean isNullOrWhiteSpace(String s){
        return s == null || s.length()==0 || s.trim().length() == 0;
    }

    public static String[] split(String str, String regex, int numberOfSplits) {
        // A positive limit caps the array at that many elements; zero drops trailing empty
        // strings.
        return str.split(regex, numberOfSplits);
    }
}
