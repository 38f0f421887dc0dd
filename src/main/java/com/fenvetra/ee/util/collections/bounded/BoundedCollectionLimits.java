package com.fenvetra.ee.util.collections.bounded;

/**
 * Defaults of the bounded collections.
 */
public class BoundedCollectionLimits
{
	/** Collections keep accepting elements above their limit, with a warning in the log. */
	public static final BoundsPolicy DEFAULT_BOUNDS_POLICY = BoundsPolicy.WARN_IF_BOUND_EXCEEDED;
}
