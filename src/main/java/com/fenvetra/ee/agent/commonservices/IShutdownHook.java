package com.fenvetra.ee.agent.commonservices;

/**
 * Interface used during shutting down to flush any pending data.
 */
public interface IShutdownHook {
    void flush();

}
