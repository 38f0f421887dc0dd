/*
 * Appends a concurrent queue's current elements to a list.
 */
package com.fenvetra.ee.agent.commonservices.eventgeneration;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

class EventGenerationServiceHelper {

    private EventGenerationServiceHelper() {
    }

    /**
     * Copies the queued events into the list.
     */
    static <T> void addToList(List<T> target, ConcurrentLinkedQueue<T> source) {
        // Appends in the queue's order and leaves the elements in the queue.
        target.addAll(source);
    }
}
