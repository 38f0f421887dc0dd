/*
 * Static wrapper around Float.floatToIntBits, which maps every NaN to one bit pattern.
 */
package com.fenvetra.ee.util.math;

public class FloatUtils {
    public static int floatToIntBits(float value) {
        return Float.floatToIntBits(value);
    }
}
