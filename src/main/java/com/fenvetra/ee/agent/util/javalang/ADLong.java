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

    @Override
    public boolean equals(Object o) {
        return o instanceof ADLong && ((ADLong) o).value == value;
    }

    @Override
    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
