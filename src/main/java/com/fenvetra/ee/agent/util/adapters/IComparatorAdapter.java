package com.fenvetra.ee.agent.util.adapters;

import java.util.Comparator;

/**
 * An interface that defines the minimum methods required of a comparator.
 *
 * @param <T> the object type that this is comparing.
 *
 * @see java.util.Comparator
 */
public interface IComparatorAdapter<T> extends Comparator<T> {
}
