package com.fenvetra.ee.util.collections;

import com.google.common.collect.ForwardingConcurrentMap;
import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

/**
 * A concurrent map that holds its keys by weak reference, so that a cache keyed by classes does not keep
 * their class loaders alive. Keys are compared by identity.
 */
public class ConcurrentReferenceHashMap<K, V> extends ForwardingConcurrentMap<K, V>
{
	private final ConcurrentMap<K, V> delegate = new MapMaker().weakKeys().makeMap();

	public ConcurrentReferenceHashMap()
	{
	}

	@Override
	protected ConcurrentMap<K, V> delegate()
	{
		return delegate;
	}
}
