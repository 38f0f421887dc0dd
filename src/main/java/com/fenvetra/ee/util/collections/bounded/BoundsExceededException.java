package com.fenvetra.ee.util.collections.bounded;

/**
 * The capacity of a bounded collection whose policy is
 * {@link BoundsPolicy#EXCEPTION_IF_BOUND_EXCEEDED} was exceeded.
 */
public class BoundsExceededException extends Exception
{
	private static final long serialVersionUID = 1L;

	public BoundsExceededException(String message)
	{
		super(message);
	}
}
