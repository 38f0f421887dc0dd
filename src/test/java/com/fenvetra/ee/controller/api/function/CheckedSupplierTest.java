package com.fenvetra.ee.controller.api.function;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class CheckedSupplierTest {

    private static <T> T getOrDefault(CheckedSupplier<T, IOException> supplier, T fallback) {
        try {
            return supplier.get();
        } catch (IOException e) {
            return fallback;
        }
    }

    @Test
    public void declaredCheckedExceptionReachesTheCaller() {
        assertEquals("x", getOrDefault(() -> "x", "fallback"));
        assertEquals("fallback", getOrDefault(() -> { throw new IOException("down"); }, "fallback"));
    }
}
