package com.fenvetra.ee.util.exceptionop;

/**
 * Operations on throwables.
 */
public class ExceptionOperations
{
	/**
	 * Prints the stack trace of the throwable to System.err.
	 */
	public static void printStackTrace(Throwable t)
	{
		t.printStackTrace(System.err);
	}
}
