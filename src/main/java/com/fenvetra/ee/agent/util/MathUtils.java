package com.fenvetra.ee.agent.util;

public class MathUtils {

    private MathUtils() {
    }

    /**
     * @return 2 to the power of the exponent (0..62)
     */
    public static long powBaseTwo(long exponent) {
        return 1L << exponent;
    }
}
