/*
 * Static one-line wrappers over java.util collection operations. Most of them hand the call
 * straight to Arrays, Collections or the collection itself. Extra handling of null is added only
 * by the varargs asList and the two hash code methods for a collection and a map.
 */
package com.fenvetra.ee.util.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static helpers over the java.util collections.
 */
public class CollectionHelper
{
	/**
	 * Follows the toArray contract: an array large enough is filled and returned, otherwise a new
	 * array of the same runtime type is allocated.
	 */
	public static <T> T[] collectionToArray(Collection<? extends T> collection, T[] array)
	{
		return collection.toArray(array);
	}

	/**
	 * @return a new modifiable list of the elements; empty for a null array
	 */
	@SafeVarargs
	public static <T> List<T> asList(T... elements)
	{
		// A null varargs array, as from asList((Object[]) null), gives an empty list instead of
		// the NullPointerException that Arrays.asList would throw.
		if (elements == null)
		{
			return new ArrayList<T>(0);
		}
		// Copying into an ArrayList makes the result resizable, unlike the fixed-size view that
		// Arrays.asList returns.
		return new ArrayList<T>(Arrays.asList(elements));
	}

	/**
	 * @return a new modifiable list of the values
	 */
	public static List<Long> asList(long[] values)
	{
		return ArrayUtils.primitiveArrayToList(values);
	}

	public static <T> boolean addAll(Collection<? super T> target, Collection<? extends T> source)
	{
		return target.addAll(source);
	}

	public static boolean arrayEquals(Object[] array1, Object[] array2)
	{
		// Returns true when both arrays are null, or when they have the same length and their
		// elements are pairwise equal. Nested arrays are compared by identity, not by content.
		return Arrays.equals(array1, array2);
	}

	public static boolean arrayEquals(byte[] array1, byte[] array2)
	{
		return Arrays.equals(array1, array2);
	}

	public static String arrayToString(Object[] array)
	{
		return Arrays.toString(array);
	}

	public static String longArrayToString(long[] array)
	{
		return Arrays.toString(array);
	}

	public static String collectionToString(Collection<?> collection)
	{
		// String.valueOf returns "null" for a null collection rather than throwing.
		return String.valueOf(collection);
	}

	public static String mapToString(Map<?, ?> map)
	{
		return String.valueOf(map);
	}

	public static int getJavaAlgorithmArrayHashCode(Object[] array)
	{
		// Returns 0 for null. For example, an empty array gives 1, and an array holding one null
		// gives 31 × 1 + 0 = 31.
		return Arrays.hashCode(array);
	}

	public static int getJavaAlgorithmArrayHashCode(byte[] array)
	{
		return Arrays.hashCode(array);
	}

	/**
	 * @return the hash code of the collection as java.util computes it, 0 for null
	 */
	public static int getJavaAlgorithmCollectionHashCode(Collection<?> collection)
	{
		return collection == null ? 0 : collection.hashCode();
	}

	/**
	 * @return the hash code of the map as java.util computes it, 0 for null
	 */
	public static int getJavaAlgorithmMapHashCode(Map<?, ?> map)
	{
		return map == null ? 0 : map.hashCode();
	}

	public static <T> List<T> createLinkedList()
	{
		return new LinkedList<T>();
	}

	public static <T> List<T> createCopyOnWriteList()
	{
		return new CopyOnWriteArrayList<T>();
	}

	public static <T> List<T> emptySerializableList()
	{
		// The shared immutable empties are serializable. Any attempt to add to them throws
		// UnsupportedOperationException.
		return Collections.emptyList();
	}

	public static <T> Set<T> emptySerializableSet()
	{
		return Collections.emptySet();
	}

	public static <K, V> Map<K, V> emptySerializableMap()
	{
		return Collections.emptyMap();
	}

	public static <K, V> Set<K> getAllKeys(Map<K, V> map)
	{
		// The key set is a live view of the map, so removing a key from it removes that entry from
		// the map.
		return map.keySet();
	}

	public static int queueSize(Queue<?> queue)
	{
		return queue.size();
	}

	public static <T> T removeAt(List<T> list, int index)
	{
		// The int parameter binds to remove(int), so the element is removed by position and never
		// by value.
		return list.remove(index);
	}

	public static <T extends Comparable<? super T>> void sort(List<T> list)
	{
		// A stable sort. It throws if the list cannot be modified or if its elements are not
		// mutually comparable.
		Collections.sort(list);
	}

	public static <T> void sort(List<T> list, Comparator<? super T> comparator)
	{
		Collections.sort(list, comparator);
	}

	public static <K, V> Map<K, V> unmodifiableMap(Map<? extends K, ? extends V> map)
	{
		// A read-only view, not a copy, so later changes to the backing map show through it.
		return Collections.unmodifiableMap(map);
	}

	public static <T> Set<T> unmodifiableSet(Set<? extends T> set)
	{
		return Collections.unmodifiableSet(set);
	}
}
