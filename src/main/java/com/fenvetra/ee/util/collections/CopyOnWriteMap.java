package com.fenvetra.ee.util.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A thread-safe map for many reads and few writes: every write copies the backing map and swaps it in,
 * reads take no lock. The views are read-only snapshots.
 */
public class CopyOnWriteMap<K, V> extends AbstractMap<K, V>
{
	private volatile Map<K, V> map = new HashMap<K, V>();

	public CopyOnWriteMap()
	{
	}

	public V get(Object key)
	{
		return map.get(key);
	}

	public boolean containsKey(Object key)
	{
		return map.containsKey(key);
	}

	public int size()
	{
		return map.size();
	}

	public synchronized V put(K key, V value)
	{
		Map<K, V> copy = new HashMap<K, V>(map);
		V previous = copy.put(key, value);
		map = copy;
		return previous;
	}

	public synchronized void putAll(Map<? extends K, ? extends V> entries)
	{
		Map<K, V> copy = new HashMap<K, V>(map);
		copy.putAll(entries);
		map = copy;
	}

	public synchronized V remove(Object key)
	{
		if (!map.containsKey(key))
		{
			return null;
		}
		Map<K, V> copy = new HashMap<K, V>(map);
		V previous = copy.remove(key);
		map = copy;
		return previous;
	}

	public synchronized void clear()
	{
		map = new HashMap<K, V>();
	}

	public Set<Map.Entry<K, V>> entrySet()
	{
		return Collections.unmodifiableMap(map).entrySet();
	}
}
