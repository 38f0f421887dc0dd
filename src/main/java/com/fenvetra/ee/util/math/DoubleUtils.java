/*
 * Thin wrappers over double operations, plus decimal rounding done through BigDecimal.
 */
package com.fenvetra.ee.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {

    public static long doubleToLongBits(double value) {
        return Double.doubleToLongBits(value);
    }

    public static double roundToOneDigitAfterDecimalPoint(double d) {
        return round(d, 1);
    }

    static double round(double d, int places) {
        if (places < 0) {
            throw new IllegalArgumentException("Invalid number of places for rounding");
        }
        // Building from Double.toString instead of the raw double uses the shortest decimal form,
        // so with HALF_EVEN 2.25 rounds to 2.2 and 0.15 rounds to 0.2.
        BigDecimal bd = new BigDecimal(Double.toString(d));
        bd = bd.setScale(places, RoundingMode.HALF_EVEN);
        double temp = bd.doubleValue();
        return temp;
    }
}
