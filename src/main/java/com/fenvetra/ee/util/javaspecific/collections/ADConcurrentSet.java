/*
 * Delegates to a ConcurrentHashMap key set: add returns false for a duplicate, null elements throw
 * NullPointerException, and size may be stale while other threads modify the set.
 */
package com.fenvetra.ee.util.javaspecific.collections;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe set.
 */
public class ADConcurrentSet<T>
{
	private final Set<T> set = ConcurrentHashMap.newKeySet();

	public boolean add(T element)
	{
		return set.add(element);
	}

	public boolean contains(Object element)
	{
		return set.contains(element);
	}

	public boolean remove(Object element)
	{
		return set.remove(element);
	}

	public int size()
	{
		return set.size();
	}

	public void clear()
	{
		set.clear();
	}
}
