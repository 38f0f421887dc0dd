/*
 * Tests the scheduled pools made by AgentExecutorFactory. pauseExecutions holds tasks until
 * resumeExecutions releases them, and pools made with newNonPausedScheduledThreadPool keep
 * running. Bounded pools apply their BoundsPolicy when full, and periodic tasks keep running after
 * they throw. Every pool passes through track, so stopPools can lift the factory-wide pause and
 * then call shutdownNow on each pool after every test. threadFactory records each thread it makes,
 * so a test can join the worker it started.
 */
package com.fenvetra.ee.util.javaspecific.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvetra.ee.agent.configuration.impl.AgentSchedulerThreadPoolExecutorFactory;
import com.fenvetra.ee.agent.configuration.spi.AgentThreadListener;
import com.fenvetra.ee.util.collections.bounded.BoundsExceededException;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.collections.bounded.IBoundedCollection;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;
import com.fenvetra.ee.util.javaspecific.threads.IAgentRunnable;
import com.fenvetra.ee.util.logging.NoOpLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.IAgentScheduledFuture;
import com.fenvetra.ee.util.spi.IAgentScheduledThreadPoolExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class AgentExecutorFactoryTest
{
	private final AgentExecutorFactory factory = new AgentExecutorFactory();
	/**
	 * Synchronized because newThread may be called from pool threads as well as from the test
	 * thread.
	 */
	private final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());
	/**
	 * Only the test thread adds to or reads this list, so it needs no synchronization.
	 */
	private final List<IAgentScheduledThreadPoolExecutor> pools = new ArrayList<IAgentScheduledThreadPoolExecutor>();

	private final ThreadFactory threadFactory = new ThreadFactory()
	{
		public Thread newThread(Runnable r)
		{
			Thread t = new Thread(r, "test-pool");
			// Daemon threads keep a worker still held by the pause from keeping the JVM alive
			// after the tests.
			t.setDaemon(true);
			threads.add(t);
			return t;
		}
	};

	@After
	public void stopPools()
	{
		// The pause belongs to the factory, not to a pool, so it is lifted before pools are
		// stopped and cannot carry into the next test.
		factory.resumeExecutions();
		for (IAgentScheduledThreadPoolExecutor pool : pools)
		{
			pool.shutdownNow();
		}
	}

	private IAgentScheduledThreadPoolExecutor track(IAgentScheduledThreadPoolExecutor pool)
	{
		pools.add(pool);
		return pool;
	}

	private static IAgentRunnable countDown(final CountDownLatch latch)
	{
		return new IAgentRunnable()
		{
			public void run()
			{
				latch.countDown();
			}
		};
	}

	@Test
	public void pausedPoolsHoldTheirTasksUntilResumed() throws Exception
	{
		// as the agent's scheduler manager creates its pools
		AgentSchedulerThreadPoolExecutorFactory agentFactory = new AgentSchedulerThreadPoolExecutorFactory(factory);
		// Built the same way as the agent's scheduler manager builds its pools, so the pause is
		// checked on that path as well as on direct factory calls.
		agentFactory.init(new NoOpLogger());
		// The value is set on the test thread before the pool exists; the task records what it
		// sees, and the later null shows the worker did not inherit it.
		final InheritableThreadLocal<String> callerState = new InheritableThreadLocal<String>();
		callerState.set("caller");
		IAgentScheduledThreadPoolExecutor pausable = track(agentFactory.createExecutor(1, "AD Thread-Test",
				new ArrayList<AgentThreadListener>(), new NoOpLogger()));
		IAgentScheduledThreadPoolExecutor nonPaused = track(factory.newNonPausedScheduledThreadPool(1, threadFactory, null));
		// Pausing after both pools exist shows the pause also covers pools created before the
		// call.
		factory.pauseExecutions(10);

		final CountDownLatch held = new CountDownLatch(1);
		final String[] stateSeen = { "unset" };
		CountDownLatch free = new CountDownLatch(1);
		pausable.schedule(new IAgentRunnable()
		{
			public void run()
			{
				stateSeen[0] = callerState.get();
				held.countDown();
			}
		}, 0, AgentTimeUnit.MILLISECONDS);
		nonPaused.schedule(countDown(free), 0, AgentTimeUnit.MILLISECONDS);

		// The order matters: the free task finishing proves workers are running, so the held
		// task's 300 ms silence comes from the pause and not from slow startup.
		assertTrue(free.await(5, TimeUnit.SECONDS));
		assertFalse(held.await(300, TimeUnit.MILLISECONDS));
		factory.resumeExecutions();
		assertTrue(held.await(5, TimeUnit.SECONDS));
		// the pool's threads do not inherit the creating thread's inheritable thread locals
		assertNull(stateSeen[0]);
	}

	@Test
	public void shutdownNowEndsAWorkerHeldByThePause() throws Exception
	{
		IAgentScheduledThreadPoolExecutor pool = track(factory.newScheduledThreadPool(1, threadFactory));
		factory.pauseExecutions(10);
		pool.schedule(countDown(new CountDownLatch(1)), 0, AgentTimeUnit.MILLISECONDS);
		// The sleep gives the single worker time to take the task and stop on the pause before
		// shutdownNow is called.
		Thread.sleep(200);

		pool.shutdownNow();
		// The pool's only thread is the first one threadFactory recorded; join waits at most 5
		// seconds.
		Thread worker = threads.get(0);
		worker.join(5000);
		assertFalse(worker.isAlive());
	}

	@Test
	public void fullBoundedPoolAppliesItsPolicyToANewTask() throws Exception
	{
		IAgentRunnable nothing = countDown(new CountDownLatch(1));

		// Capacity 2 with SILENT_FAIL: two hour-long delays fill the pool, and the third
		// scheduling returns a future that is already done instead of queuing or throwing.
		IAgentScheduledThreadPoolExecutor silent = track(factory.newScheduledThreadPool(1, 2,
				BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, null, threadFactory, null));
		assertFalse(silent.schedule(nothing, 1, AgentTimeUnit.HOURS).isDone());
		assertFalse(silent.schedule(nothing, 1, AgentTimeUnit.HOURS).isDone());
		assertTrue(silent.schedule(nothing, 1, AgentTimeUnit.HOURS).isDone());

		// With capacity 1 and EXCEPTION_IF_BOUND_EXCEEDED, the second scheduling throws a
		// RuntimeException whose cause is BoundsExceededException.
		IAgentScheduledThreadPoolExecutor throwing = track(factory.newScheduledThreadPool(1, 1,
				BoundsPolicy.EXCEPTION_IF_BOUND_EXCEEDED, null, threadFactory, null));
		throwing.schedule(nothing, 1, AgentTimeUnit.HOURS);
		try
		{
			throwing.schedule(nothing, 1, AgentTimeUnit.HOURS);
			fail("bounds not enforced");
		}
		catch (RuntimeException e)
		{
			assertTrue(e.getCause() instanceof BoundsExceededException);
		}

		final List<IBoundedCollection> calls = new ArrayList<IBoundedCollection>();
		ICustomAction action = new ICustomAction()
		{
			public void aboveCapacity(IBoundedCollection collection)
			{
				calls.add(collection);
			}

			public void reset()
			{
			}
		};
		// With CALL_ACTION the over-capacity task is still queued (its future is not done), and
		// the action is called once with the collection, whose size is then 2, above the bound of
		// 1.
		IAgentScheduledThreadPoolExecutor acting = track(factory.newScheduledThreadPool(1, 1,
				BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED, action, threadFactory, null));
		acting.schedule(nothing, 1, AgentTimeUnit.HOURS);
		assertFalse(acting.schedule(nothing, 1, AgentTimeUnit.HOURS).isDone());
		assertEquals(1, calls.size());
		assertEquals(2, calls.get(0).getCurrentSize());
	}

	@Test
	public void guardedPeriodicTaskOutlivesItsExceptionsAndCancelWaitsForARunningExecution() throws Exception
	{
		final AtomicInteger errorsLogged = new AtomicInteger();
		IAgentScheduledThreadPoolExecutor pool = track(factory.newScheduledThreadPool(1, threadFactory, new NoOpLogger()
		{
			public void error(String msg, Throwable t)
			{
				errorsLogged.incrementAndGet();
			}
		}));
		pool.setGuardAgainstNanoTimeInconsistencies();
		final CountDownLatch started = new CountDownLatch(3);
		final AtomicInteger finishedRuns = new AtomicInteger();
		IAgentScheduledFuture future = pool.scheduleWithFixedDelay(new IAgentRunnable()
		{
			public void run()
			{
				started.countDown();
				// After countDown the count is 2, then 1, on the first two runs, so both count a
				// finished run and throw; on the third run the count is 0 and the run sleeps 300
				// ms, so cancel arrives while it is running.
				if (started.getCount() > 0)
				{
					finishedRuns.incrementAndGet();
					throw new IllegalStateException("run failed");
				}
				try
				{
					Thread.sleep(300);
				}
				catch (InterruptedException e)
				{
					return;
				}
				finishedRuns.incrementAndGet();
			}
		}, 0, 1, AgentTimeUnit.MILLISECONDS);

		assertTrue(started.await(5, TimeUnit.SECONDS));
		// Both exceptions reached the pool logger's error method, and the task was still
		// rescheduled a third time.
		assertEquals(2, errorsLogged.get());
		// cancel(2000) waits up to 2000 ms for the running execution; a final count of 3 needs the
		// third run to finish its sleep, because an interrupted run returns before counting.
		assertTrue(future.cancel(2000));
		assertEquals(3, finishedRuns.get());
	}

	@Test
	public void periodicTaskOfAPoolWithoutLoggerOutlivesItsException() throws Exception
	{
		// A pool without a logger still reschedules a task that throws; the latch needs two runs.
		IAgentScheduledThreadPoolExecutor pool = track(factory.newScheduledThreadPool(1, threadFactory, null));
		final CountDownLatch runs = new CountDownLatch(2);
		pool.scheduleWithFixedDelay(new IAgentRunnable()
		{
			public void run()
			{
				runs.countDown();
				throw new IllegalStateException("run failed");
			}
		}, 0, 1, AgentTimeUnit.MILLISECONDS);
		assertTrue(runs.await(5, TimeUnit.SECONDS));
	}
}
