/*
 * Adapts java.util.StringTokenizer to the IStringTokenizer interface. The constructor splits the
 * input on any of the separator characters, and every method delegates to that one tokenizer.
 */
package com.fenvetra.ee.util.string;

import com.fenvetra.ee.util.spi.IStringTokenizer;

import java.util.StringTokenizer;

class StringTokenizerImpl implements IStringTokenizer{

	StringTokenizer st;
	StringTokenizerImpl(String input, String separator){
		st = new StringTokenizer(input, separator);
	}
	public int countTokens()
	{
		return st.countTokens();
	}
	public boolean hasMoreElements()
	{
		return st.hasMoreElements();
	}
	public boolean hasMoreTokens()
	{
		return st.hasMoreTokens();
	}
	public String nextToken()
	{
		return st.nextToken();
	}
}
