/*
 * Thread pool that runs the handlers of controller requests on the agent. It adds no behaviour of
 * its own, so pool sizes, queueing and rejection are decided entirely by the arguments the caller
 * passes.
 */
package com.fenvetra.ee.transport.onewayagent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor running the handlers of the controller requests on the agent.
 */
public class OneWayAgentExecutor extends ThreadPoolExecutor
{

public OneWayAgentExecutor(int corePoolSize, int maximumPoolSize,
                           long keepAliveTime, TimeUnit unit,
                           BlockingQueue<Runnable> workQueue,
                           ThreadFactory threadFactory,
                           RejectedExecutionHandler handler)
{
    // ThreadPoolExecutor checks these arguments: negative sizes, a maximum below the core size, or
    // a null queue, factory or handler all throw.
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
          threadFactory, handler);
}

}
