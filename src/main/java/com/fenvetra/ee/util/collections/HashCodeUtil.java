package com.fenvetra.ee.util.collections;

import java.util.Arrays;

/**
 * Hash codes over several values; arrays among the values are hashed by content.
 */
public class HashCodeUtil
{
	public static int calculateHashCode(Object... values)
	{
		return Arrays.deepHashCode(values);
	}

	/**
	 * @return the content hash of the array (as {@link Arrays#hashCode(Object[])}), 0 for null
	 */
	public static int calculateHashCodeForArray(Object[] values)
	{
		return Arrays.hashCode(values);
	}
}
