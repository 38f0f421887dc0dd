package com.fenvetra.ee.util.collections.bounded;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A ConcurrentLinkedQueue whose size is limited by a {@link SharedBoundsEnforcer} with the default policy;
 * when it is full the oldest elements are dropped first.
 */
public class SharedBoundedConcurrentLinkedQueue<E> extends ConcurrentLinkedQueue<E> implements IBoundedCollection
{
	private static final long serialVersionUID = 1L;

	private final transient SharedBoundsEnforcer boundsEnforcer;

	public SharedBoundedConcurrentLinkedQueue(int upperLimit)
	{
		super();
		this.boundsEnforcer = new SharedBoundsEnforcer(this, upperLimit);
	}

	public boolean offer(E element)
	{
		return boundsEnforcer.checkCapacity(1) && super.offer(element);
	}

	/** The JDK's addAll bypasses offer, so each element goes through the bound one at a time. */
	public boolean addAll(Collection<? extends E> elements)
	{
		if (elements == this)
		{
			throw new IllegalArgumentException(); // as the JDK's, rather than loop on itself
		}
		boolean changed = false;
		for (E element : elements)
		{
			changed |= offer(element);
		}
		return changed;
	}

	public int getCurrentSize()
	{
		return size();
	}

	public void _resize(int newSize)
	{
		int target = Math.max(newSize, 0);
		while (size() > target && poll() != null)
		{
		}
	}

	public SharedBoundsEnforcer getBoundsEnforcer()
	{
		return boundsEnforcer;
	}

	/** Serialised as a plain ConcurrentLinkedQueue: the bounds belong to the side that filled it. */
	private Object writeReplace()
	{
		return new ConcurrentLinkedQueue<E>(this);
	}
}
