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

	public static int calculateHashCode2(Object value1, Object value2)
	{
		return calculateHashCode(value1, value2);
	}

	public static int calculateHashCode3(Object value1, Object value2, Object value3)
	{
		return calculateHashCode(value1, value2, value3);
	}

	public static int calculateHashCode4(Object value1, Object value2, Object value3, Object value4)
	{
		return calculateHashCode(value1, value2, value3, value4);
	}

	/**
	 * @return the content hash of the array (as {@link Arrays#hashCode(Object[])}), 0 for null
	 */
	public static int calculateHashCodeForArray(Object[] values)
	{
		return Arrays.hashCode(values);
	}
}
