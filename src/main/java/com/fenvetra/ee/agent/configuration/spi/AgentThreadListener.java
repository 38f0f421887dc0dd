/*
 * Callback interface: registerThread receives every new daemon thread made by the scheduler thread
 * factories.
 */
package com.fenvetra.ee.agent.configuration.spi;

public interface AgentThreadListener {
    void registerThread(Thread thread);

    void onShutdown();
}
