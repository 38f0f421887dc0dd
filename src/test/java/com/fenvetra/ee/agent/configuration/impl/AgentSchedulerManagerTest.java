/*
 * Checks that the agent's scheduler manager, once initialized with a no-op logger and an executor
 * factory, hands out pools whose worker threads are daemons, carry pool-specific names and do not
 * see values of an InheritableThreadLocal set by the calling thread. The static helper lets other
 * tests create the pools only when no global scheduler exists yet. The test itself calls init
 * unconditionally.
 */
package com.fenvetra.ee.agent.configuration.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvetra.ee.util.javaspecific.scheduler.AgentExecutorFactory;
import com.fenvetra.ee.util.logging.NoOpLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AgentSchedulerManagerTest {

    /** Creates the agent's pools once per JVM, as the agent's start does. */
    public static void initSchedulers() {
        // Guarding on the initialized flag makes repeated calls from several test classes do
        // nothing after the first init.
        if (!AgentSchedulerManager.isAgentGlobalSchedulerInitialized()) {
            AgentSchedulerManager.init(new NoOpLogger(),
                    new AgentSchedulerThreadPoolExecutorFactory(new AgentExecutorFactory()));
        }
    }

    @Test
    public void initCreatesNamedDaemonPoolsWhoseThreadsInheritNoThreadLocals() throws Exception {
        InheritableThreadLocal<String> inherited = new InheritableThreadLocal<String>();
        // Set on the test thread before any task runs, so a pool thread that copied inheritable
        // thread locals would report this value rather than null.
        inherited.set("caller's value");
        AgentSchedulerManager.init(new NoOpLogger(),
                new AgentSchedulerThreadPoolExecutorFactory(new AgentExecutorFactory()));

        final List<String> seen = new CopyOnWriteArrayList<String>();
        // One count per scheduled task. The await below fails the test if either task has not run
        // within five seconds.
        final CountDownLatch done = new CountDownLatch(2);
        final InheritableThreadLocal<String> local = inherited;
        AgentSchedulerManager.getAgentMetricReporter().schedule(() -> {
            seen.add(Thread.currentThread().getName() + "|" + Thread.currentThread().isDaemon() + "|" + local.get());
            done.countDown();
        }, 0, AgentTimeUnit.MILLISECONDS);
        // This task goes to a different pool than the first, so each pool's thread name and flags
        // are recorded once.
        AgentSchedulerManager.getTransientEventChannelScheduler().schedule(() -> {
            seen.add(Thread.currentThread().getName() + "|" + Thread.currentThread().isDaemon() + "|" + local.get());
            done.countDown();
        }, 10, AgentTimeUnit.MILLISECONDS);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(2, seen.size());
        // The two tasks run on separate pools, so their order in the list is not fixed and each
        // name is looked for in both entries.
        assertTrue(seen.toString(), seen.get(0).startsWith("AD Thread-Metric Reporter") || seen.get(1).startsWith("AD Thread-Metric Reporter"));
        assertTrue(seen.toString(), seen.get(0).contains("Transient Event Channel") || seen.get(1).contains("Transient Event Channel"));
        for (String s : seen) {
            // Each entry reads "name|daemon|inherited value", so this suffix requires a daemon
            // thread that sees the thread local as unset.
            assertTrue(s, s.endsWith("|true|null"));
        }
    }
}
