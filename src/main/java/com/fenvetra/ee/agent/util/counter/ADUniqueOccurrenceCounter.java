/*
 * Counts distinct instances seen across threads by holding them in a concurrent set, so the count
 * is the set's size and reset empties it.
 */
package com.fenvetra.ee.agent.util.counter;

import com.fenvetra.ee.agent.util.IResettable;
import com.fenvetra.ee.util.javaspecific.collections.ADConcurrentSet;

/**
 * Tracks the unique instances seen in concurrent code.
 *
 * @param <T> the type of the tracked instances
 */
public class ADUniqueOccurrenceCounter<T> implements IResettable {
    private final ADConcurrentSet<T> concurrentUniqueOccurrenceCounter;

    public ADUniqueOccurrenceCounter() {
        concurrentUniqueOccurrenceCounter = new ADConcurrentSet<T>();
    }

    public int checkCount() {
        return concurrentUniqueOccurrenceCounter.size();
    }

    public boolean exists(T instance) {
        return concurrentUniqueOccurrenceCounter.contains(instance);
    }

    /**
     * Instances already present are skipped, so repeated increments of one instance count only
     * once.
     */
    public void increment(T instance) {
        if (exists(instance)) {
            return;
        }
        concurrentUniqueOccurrenceCounter.add(instance);
    }

    /**
     * One call removes the instance however many times it was incremented before.
     */
    public void decrement(T instance) {
        concurrentUniqueOccurrenceCounter.remove(instance);
    }

    @Override
    public void reset() {
        concurrentUniqueOccurrenceCounter.clear();
    }
}
