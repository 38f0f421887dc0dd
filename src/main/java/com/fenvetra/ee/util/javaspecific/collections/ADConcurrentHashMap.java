package com.fenvetra.ee.util.javaspecific.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@link ConcurrentHashMap} with the agent's helper methods.
 */
public class ADConcurrentHashMap<K, V> extends ConcurrentHashMap<K, V>
{
	private static final long serialVersionUID = 1L;

	public ADConcurrentHashMap()
	{
		super();
	}

	public ADConcurrentHashMap(int initialCapacity)
	{
		super(initialCapacity);
	}

	/**
	 * The size without any locking; it may be stale while other threads change the map.
	 */
	public int fastApproximateSize()
	{
		return size();
	}

	public boolean isADCHMEmpty()
	{
		return isEmpty();
	}

	/**
	 * @return a copy of the keys at the time of the call
	 */
	public Collection<K> getAllKeys()
	{
		return new ArrayList<K>(keySet());
	}

	/**
	 * @return a view of the values (weakly consistent)
	 */
	public Collection<V> getAllValues()
	{
		return values();
	}

	public ADIterator<K> keySetIterator()
	{
		return new ADIterator<K>(keySet());
	}

	public ADIterator<V> valuesIterator()
	{
		return new ADIterator<V>(values());
	}
}
