package com.fenvetra.ee.util.javaspecific.scheduler;

import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.collections.bounded.IBoundedCollection;
import com.fenvetra.ee.util.collections.bounded.SharedBoundsEnforcer;
import com.fenvetra.ee.util.collections.bounded.safety.ICustomAction;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A ScheduledThreadPoolExecutor that can limit the number of tasks waiting in its queue, and can guard the
 * delays of its tasks against System.nanoTime() inconsistencies.
 *
 * <p>When bounded, each new task first asks the {@link SharedBoundsEnforcer} for capacity, which applies the
 * {@link BoundsPolicy}: warn and accept, silently discard the new task (a cancelled future is returned), throw,
 * or call the {@link ICustomAction}. Waiting tasks are never dropped to make room; resizing only purges
 * cancelled ones.
 */
public class ADScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor implements IBoundedCollection
{
	/** Period of the periodic task being scheduled by the current thread (signed as in the JDK), 0 for one-shot. */
	private static final ThreadLocal<Long> periodBeingScheduled = new ThreadLocal<Long>();

	private final SharedBoundsEnforcer boundsEnforcer;

	private volatile boolean guardAgainstNanoTimeInconsistencies = false;

	public ADScheduledThreadPoolExecutor(int corePoolSize)
	{
		super(corePoolSize);
		this.boundsEnforcer = null;
	}

	public ADScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory)
	{
		super(corePoolSize, threadFactory);
		this.boundsEnforcer = null;
	}

	public ADScheduledThreadPoolExecutor(int corePoolSize, int maxTasksAllowed, BoundsPolicy policy,
			ICustomAction customAction, ThreadFactory threadFactory)
	{
		super(corePoolSize, threadFactory);
		this.boundsEnforcer = new SharedBoundsEnforcer(this, maxTasksAllowed, policy, customAction);
	}

	/**
	 * From now on a task is also due when the wall clock says its delay (or period) has passed, even if
	 * System.nanoTime() stalled or went backwards.
	 */
	public void setGuardAgainstNanoTimeInconsistencies()
	{
		this.guardAgainstNanoTimeInconsistencies = true;
	}

	public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit)
	{
		if (!hasCapacityForNewTask())
		{
			return new DiscardedTask<Object>();
		}
		return super.schedule(command, delay, unit);
	}

	public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit)
	{
		if (!hasCapacityForNewTask())
		{
			return new DiscardedTask<Object>();
		}
		periodBeingScheduled.set(unit.toNanos(period));
		try
		{
			return super.scheduleAtFixedRate(command, initialDelay, period, unit);
		}
		finally
		{
			periodBeingScheduled.remove();
		}
	}

	public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit)
	{
		if (!hasCapacityForNewTask())
		{
			return new DiscardedTask<Object>();
		}
		periodBeingScheduled.set(-unit.toNanos(delay));
		try
		{
			return super.scheduleWithFixedDelay(command, initialDelay, delay, unit);
		}
		finally
		{
			periodBeingScheduled.remove();
		}
	}

	public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit)
	{
		if (!hasCapacityForNewTask())
		{
			return new DiscardedTask<V>();
		}
		return super.schedule(callable, delay, unit);
	}

	protected <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable, RunnableScheduledFuture<V> task)
	{
		return guard(task);
	}

	protected <V> RunnableScheduledFuture<V> decorateTask(Callable<V> callable, RunnableScheduledFuture<V> task)
	{
		return guard(task);
	}

	private <V> RunnableScheduledFuture<V> guard(RunnableScheduledFuture<V> task)
	{
		if (!guardAgainstNanoTimeInconsistencies)
		{
			return task;
		}
		Long period = periodBeingScheduled.get();
		return new NanoTimeGuardedTask<V>(task, period == null ? 0L : period.longValue());
	}

	private boolean hasCapacityForNewTask()
	{
		return boundsEnforcer == null || boundsEnforcer.checkCapacity(1);
	}

	public int getCurrentSize()
	{
		return getQueue().size();
	}

	/**
	 * Tasks that wait to run are not dropped; only the cancelled ones are removed from the queue.
	 */
	public void _resize(int newSize)
	{
		if (getQueue().size() > newSize)
		{
			purge();
		}
	}

	public SharedBoundsEnforcer getBoundsEnforcer()
	{
		return boundsEnforcer;
	}

	/**
	 * The future of a task that the bounds policy discarded: cancelled, never run.
	 */
	private static final class DiscardedTask<V> implements ScheduledFuture<V>
	{
		public long getDelay(TimeUnit unit)
		{
			return 0;
		}

		public int compareTo(Delayed other)
		{
			return Long.compare(0, other.getDelay(TimeUnit.NANOSECONDS));
		}

		public boolean cancel(boolean mayInterruptIfRunning)
		{
			return false;
		}

		public boolean isCancelled()
		{
			return true;
		}

		public boolean isDone()
		{
			return true;
		}

		public V get() throws InterruptedException, ExecutionException
		{
			throw new CancellationException("Task discarded: the scheduler's task queue is full");
		}

		public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException
		{
			return get();
		}
	}

	/**
	 * A task whose delay is the smaller of the JDK's (System.nanoTime() based) and the one measured on the
	 * wall clock from the moment it was (re)scheduled.
	 */
	private static final class NanoTimeGuardedTask<V> implements RunnableScheduledFuture<V>
	{
		private final RunnableScheduledFuture<V> task;
		private final long periodNanos;
		private volatile long dueAtMillis;

		NanoTimeGuardedTask(RunnableScheduledFuture<V> task, long periodNanos)
		{
			this.task = task;
			this.periodNanos = periodNanos;
			this.dueAtMillis = System.currentTimeMillis() + task.getDelay(TimeUnit.MILLISECONDS);
		}

		public void run()
		{
			// a periodic task is queued again inside task.run(): set its next wall-clock due time before that
			long periodMillis = TimeUnit.NANOSECONDS.toMillis(Math.abs(periodNanos));
			if (periodNanos > 0)
			{
				dueAtMillis = System.currentTimeMillis() + periodMillis;
			}
			else if (periodNanos < 0)
			{
				dueAtMillis = Long.MAX_VALUE;
			}
			task.run();
			if (periodNanos < 0)
			{
				dueAtMillis = System.currentTimeMillis() + periodMillis;
			}
		}

		public long getDelay(TimeUnit unit)
		{
			long nanoTimeDelay = task.getDelay(TimeUnit.NANOSECONDS);
			long wallClockDelay = TimeUnit.MILLISECONDS.toNanos(dueAtMillis == Long.MAX_VALUE ? Long.MAX_VALUE
					: dueAtMillis - System.currentTimeMillis());
			return unit.convert(Math.min(nanoTimeDelay, wallClockDelay), TimeUnit.NANOSECONDS);
		}

		public int compareTo(Delayed other)
		{
			if (other == this)
			{
				return 0;
			}
			return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
		}

		public boolean isPeriodic()
		{
			return task.isPeriodic();
		}

		public boolean cancel(boolean mayInterruptIfRunning)
		{
			return task.cancel(mayInterruptIfRunning);
		}

		public boolean isCancelled()
		{
			return task.isCancelled();
		}

		public boolean isDone()
		{
			return task.isDone();
		}

		public V get() throws InterruptedException, ExecutionException
		{
			return task.get();
		}

		public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
				java.util.concurrent.TimeoutException
		{
			return task.get(timeout, unit);
		}

		public String toString()
		{
			return task.toString();
		}
	}
}
