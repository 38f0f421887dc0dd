package com.fenvetra.ee.controller.api.function;

/**
 * Checked variant of {@link java.util.function.Supplier}
 */
public interface CheckedSupplier<T, E extends Exception> {
    T get() throws E;
}
