/*
 * Wraps a value with its last-modified timestamp, both volatile so each single read or write is
 * seen across threads, plus a ReentrantLock exposed through lock and unlock. No accessor takes the
 * lock itself, so the two-argument setObject writes two fields that another thread may observe
 * half-updated. Callers that need the value and timestamp to change together must hold lock()
 * around the access and call unlock() in a finally. The lock is reentrant, so a thread that locks
 * twice must unlock twice. toString renders arrays through a helper and everything else through
 * its own toString.
 */
package com.fenvetra.ee.controller.api.bt;

import com.fenvetra.ee.util.collections.ArrayUtilsHelper;

import java.util.concurrent.locks.ReentrantLock;

public class TimestampedObject<T> {

    private volatile long lastModifiedTimestamp;
    private volatile T object;
    private final ReentrantLock lock = new ReentrantLock();

    public TimestampedObject() {
        super();
    }

    /**
     * @param object
     * @param lastModifiedTimestamp
     */
    public TimestampedObject(final T object, final long lastModifiedTimestamp) {
        super();
        this.object = object;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    /**
     * @return the lastModifiedTimestamp
     */
    public long getLastModifiedTimestamp() {
        return this.lastModifiedTimestamp;
    }

    /**
     * @param lastModifiedTimestamp
     *            the lastModifiedTimestamp to set
     */
    public void setLastModifiedTimestamp(final long lastModifiedTimestamp) {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    /**
     * @return the object
     */
    public T getObject() {
        return this.object;
    }

    /**
     * @param object
     *            the object to set
     */
    public void setObject(final T object) {
        this.object = object;
    }

    /**
     * @param object
     * @param lastModifiedTimestamp
     */
    public void setObject(final T object, final long lastModifiedTimestamp) {
        this.object = object;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public void lock() {
        this.lock.lock();
    }

    public void unlock() {
        this.lock.unlock();
    }

    @Override
    public String toString() {
        // Starts as the text "null" so that a missing object still prints.
        String output = "null";
        if (this.object != null) {
            // An array's own toString shows only its type and hash, so arrays are passed to the
            // helper instead.
            if (this.object.getClass().isArray()) {
                output = ArrayUtilsHelper.arrayOfCustomObjectsToString(this.object);
            } else {
                output = this.object.toString();
            }

        }
        return String.format("{ lastModifiedTimestamp:%s , object:%s }", this.lastModifiedTimestamp, output);
    }

}
