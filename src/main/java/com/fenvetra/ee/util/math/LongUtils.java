/*
 * Static wrappers over Long bit utilities: the set-bit count, the leading-zero count, and the
 * highest set bit as a value.
 */
package com.fenvetra.ee.util.math;

public class LongUtils {
    public static int bitCount(long i) {
        return Long.bitCount(i);
    }

    public static int numberOfLeadingZeros(long i) {
        return Long.numberOfLeadingZeros(i);
    }

    public static long highestOneBit(long i) {
        return Long.highestOneBit(i);
    }
}
