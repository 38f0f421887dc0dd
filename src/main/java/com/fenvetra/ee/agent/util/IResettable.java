package com.fenvetra.ee.agent.util;

/**
 * Represents a resource that can be cleared when the appropriate condition is met.
 */
public interface IResettable {
    /**
     * Execute cleanup system on the resource.
     */
    void reset();
}
