package com.fenvetra.ee.util.collections;

import java.util.LinkedList;

public class LinkedListImpl<T> extends LinkedList<T> implements ILinkedList<T>
{
	private static final long serialVersionUID = 1L;

	public LinkedListImpl()
	{
		super();
	}

	/**
	 * @return the last element, or null when the list is empty
	 */
	@Override
	public T getLast()
	{
		return isEmpty() ? null : super.getLast();
	}
}
