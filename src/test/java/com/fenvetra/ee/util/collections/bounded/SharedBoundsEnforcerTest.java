/*
 * Checks the bounded collections that share a SharedBoundsEnforcer: a queue that trims its oldest
 * entries when it overflows, and addAll keeping the limit of add. A new limit shrinks the list
 * only under the silent-fail override. Under the warn policy, one warning is logged per stay above
 * the limit, with ClockUtils pinned to control time.
 */
package com.fenvetra.ee.util.collections.bounded;

import static org.junit.Assert.assertEquals;

import com.fenvetra.ee.util.clock.ClockUtils;
import com.fenvetra.ee.util.logging.NoOpLogger;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.Test;

public class SharedBoundsEnforcerTest
{
	@Test
	public void fullEventQueueDropsItsOldestEntries()
	{
		// as EventGenerationService holds its events
		ConcurrentLinkedQueue<Integer> events = new SharedBoundedConcurrentLinkedQueue<Integer>(500);
		// Entry 501 pushes the queue past 500, so it is cut to 400 and 101 entries go: 1 through
		// 101, leaving 102 at the head.
		for (int i = 1; i <= 501; i++)
		{
			events.add(i);
		}
		// at the 501st entry the queue is cut to 80% of its limit, oldest first
		assertEquals(400, events.size());
		assertEquals(Integer.valueOf(102), events.peek());
	}

	@Test
	public void addAllKeepsTheBoundOfAdd()
	{
		// Twenty-five items are added in one call to a list and a queue each limited to 10, and
		// both must end at 10.
		List<Integer> items = Collections.nCopies(25, 1);
		SharedBoundedArrayList<Integer> list = new SharedBoundedArrayList<Integer>(10);
		list.addAll(items);
		SharedBoundedConcurrentLinkedQueue<Integer> queue = new SharedBoundedConcurrentLinkedQueue<Integer>(10);
		queue.addAll(items);
		assertEquals(10, list.size());
		assertEquals(10, queue.size());
	}

	@Test
	public void newLimitShrinksTheCollectionUnlessThePolicyInForceIsWarn()
	{
		SharedBoundedArrayList<Integer> list = new SharedBoundedArrayList<Integer>(20);
		for (int i = 0; i < 10; i++)
		{
			list.add(i);
		}
		// The policy in force here does not shrink, so all 10 entries stay under the new limit of
		// 5.
		list.getBoundsEnforcer().setNewLimit(5);
		assertEquals(10, list.size());

		// The override is static, so the finally block resets it to null for other tests. Under
		// it, the limit of 4 drops the oldest six entries, 0 to 5, leaving 6 first.
		SharedBoundsEnforcer.setOverridePolicy(BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED);
		try
		{
			list.getBoundsEnforcer().setNewLimit(4);
			assertEquals(4, list.size());
			assertEquals(Integer.valueOf(6), list.get(0));
		}
		finally
		{
			SharedBoundsEnforcer.setOverridePolicy(null);
		}
	}

	@Test
	public void limitExceededIsLoggedOnceWhileTheCollectionStaysAboveItsLimit()
	{
		final int[] size = { 10 };
		final int[] warnings = { 0 };
		// A stub whose size the test sets through size[0] and whose _resize does nothing, so the
		// enforcer cannot shrink it. The size starts at the limit of 10.
		IBoundedCollection unshrinkable = new IBoundedCollection()
		{
			public int getCurrentSize()
			{
				return size[0];
			}

			public void _resize(int newSize)
			{
			}

			public SharedBoundsEnforcer getBoundsEnforcer()
			{
				return null;
			}
		};
		SharedBoundsEnforcer enforcer = new SharedBoundsEnforcer(unshrinkable, 10, BoundsPolicy.WARN_IF_BOUND_EXCEEDED);
		enforcer.setLogger(new NoOpLogger()
		{
			public void warn(String msg)
			{
				warnings[0]++;
			}
		});
		try
		{
			// The size goes from 10 to 11 and the clock moves three minutes between the two
			// checks, yet only one warning is counted.
			ClockUtils.setCurrentTime(1000000000L);
			enforcer.checkCapacity(1);
			size[0]++;
			ClockUtils.setCurrentTime(1000000000L + 3 * 60000L);
			enforcer.checkCapacity(1);
			assertEquals(1, warnings[0]);

			// back below the warn limit (80%), a new excursion is reported again
			size[0] = 5;
			enforcer.checkCapacity(1);
			size[0] = 10;
			// Back at 10 after the dip to 5, three minutes later, the second excursion adds a
			// second warning.
			ClockUtils.setCurrentTime(1000000000L + 6 * 60000L);
			enforcer.checkCapacity(1);
			assertEquals(2, warnings[0]);
		}
		finally
		{
			ClockUtils.clearCurrentTime();
		}
	}
}
