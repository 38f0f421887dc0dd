/*
 * Forwards hasNext and next to the wrapped iterator; remove is not overridden, so it throws
 * UnsupportedOperationException from Iterator's default method.
 */
package com.fenvetra.ee.util.javaspecific.collections;

import java.util.Iterator;

/**
 * An iterator over an {@link Iterable} or another iterator.
 */
public class ADIterator<E> implements Iterator<E>
{
	private final Iterator<? extends E> delegate;

	public ADIterator(Iterable<? extends E> iterable)
	{
		this(iterable.iterator());
	}

	public ADIterator(Iterator<? extends E> iterator)
	{
		this.delegate = iterator;
	}

	public boolean hasNext()
	{
		return delegate.hasNext();
	}

	public E next()
	{
		return delegate.next();
	}
}
