/*
 * Wraps one long that is fixed at construction; get returns it unchanged.
 */
package com.fenvetra.ee.agent.util.javalang;

/**
 * A boxed long.
 */
public class ADLong {

    private final long value;

    public ADLong(long value) {
        this.value = value;
    }

    public long get() {
        return value;
    }
}
