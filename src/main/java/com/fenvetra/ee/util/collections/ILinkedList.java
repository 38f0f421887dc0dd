package com.fenvetra.ee.util.collections;

import java.util.Deque;
import java.util.List;

/**
 * A linked list: a List that is also a Deque.
 */
public interface ILinkedList<T> extends List<T>, Deque<T>
{
}
