package com.fenvetra.ee.util.collections.bounded;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList whose size is limited by a {@link SharedBoundsEnforcer} with the default policy.
 * Like ArrayList it is not thread safe.
 */
public class SharedBoundedArrayList<E> extends ArrayList<E> implements IBoundedCollection
{
	private static final long serialVersionUID = 1L;

	private final transient SharedBoundsEnforcer boundsEnforcer;

	public SharedBoundedArrayList(int upperLimit)
	{
		super();
		this.boundsEnforcer = new SharedBoundsEnforcer(this, upperLimit);
	}

	public boolean add(E element)
	{
		return boundsEnforcer.checkCapacity(1) && super.add(element);
	}

	public void add(int index, E element)
	{
		int sizeBefore = size();
		if (boundsEnforcer.checkCapacity(1))
		{
			super.add(Math.max(index - (sizeBefore - size()), Math.min(index, 0)), element);
		}
	}

	public boolean addAll(int index, Collection<? extends E> elements)
	{
		boolean changed = false;
		for (E element : elements)
		{
			int sizeBefore = size();
			if (boundsEnforcer.checkCapacity(1))
			{
				index = Math.max(index - (sizeBefore - size()), Math.min(index, 0));
				super.add(index++, element);
				changed = true;
			}
		}
		return changed;
	}

	/** The JDK's addAll bypasses add, so each element goes through the bound one at a time. */
	public boolean addAll(Collection<? extends E> elements)
	{
		boolean changed = false;
		for (E element : elements)
		{
			changed |= add(element);
		}
		return changed;
	}

	public int getCurrentSize()
	{
		return size();
	}

	public void _resize(int newSize)
	{
		int toRemove = size() - Math.max(newSize, 0);
		if (toRemove > 0)
		{
			removeRange(0, toRemove);
		}
	}

	public SharedBoundsEnforcer getBoundsEnforcer()
	{
		return boundsEnforcer;
	}

	/** Serialised as a plain ArrayList: the bounds belong to the side that filled it. */
	private Object writeReplace()
	{
		return new ArrayList<E>(this);
	}
}
