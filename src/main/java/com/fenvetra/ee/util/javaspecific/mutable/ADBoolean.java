package com.fenvetra.ee.util.javaspecific.mutable;

public class ADBoolean
{
	/**
	 * {@link Boolean#valueOf(String)}, except that a null or blank string gives null (unspecified).
	 */
	public static Boolean parse(String s)
	{
		if (s == null || s.trim().length() == 0)
		{
			return null;
		}
		return Boolean.valueOf(s.trim());
	}
}
