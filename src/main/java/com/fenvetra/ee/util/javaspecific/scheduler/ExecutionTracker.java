package com.fenvetra.ee.util.javaspecific.scheduler;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Diagnostics: remembers, per worker thread, the task it is about to run. Switched on with the system property
 * {@value #ENABLED_PROPERTY}=true.
 */
public class ExecutionTracker
{
	public static final String ENABLED_PROPERTY = "agent.scheduler.execution.tracker.enabled";

	public static boolean ENABLED = Boolean.getBoolean(ENABLED_PROPERTY);

	private static final Map<Thread, Runnable> lastTaskPerThread = Collections.synchronizedMap(new WeakHashMap<Thread, Runnable>());

	public static void track(Runnable task)
	{
		if (task != null)
		{
			lastTaskPerThread.put(Thread.currentThread(), task);
		}
	}
}
