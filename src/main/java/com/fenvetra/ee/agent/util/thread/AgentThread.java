/*
 * A thread that runs the given task under the given name.
 */
package com.fenvetra.ee.agent.util.thread;

public class AgentThread extends Thread {
    public AgentThread(Runnable threadSlave, String desc) {
        super(threadSlave, desc);
    }
}
