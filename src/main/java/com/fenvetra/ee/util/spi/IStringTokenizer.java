package com.fenvetra.ee.util.spi;

/**
 * Splits a string into tokens (the shape of java.util.StringTokenizer).
 */
public interface IStringTokenizer
{
	public int countTokens();

	public boolean hasMoreElements();

	public boolean hasMoreTokens();

	public String nextToken();
}
