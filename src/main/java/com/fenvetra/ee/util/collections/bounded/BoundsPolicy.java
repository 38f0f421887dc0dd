package com.fenvetra.ee.util.collections.bounded;

/**
 * What a bounded collection does when an element would take it above its upper limit.
 * The names are also the values of the system property that overrides the policy of every
 * {@link SharedBoundsEnforcer}.
 */
public enum BoundsPolicy
{
	/** Keep adding, and log a warning. */
	WARN_IF_BOUND_EXCEEDED,

	/** Do not add the new element(s). */
	SILENT_FAIL_BOUND_EXCEEDED,

	/** Throw a RuntimeException caused by a {@link BoundsExceededException}. */
	EXCEPTION_IF_BOUND_EXCEEDED,

	/** Call the collection's {@link com.fenvetra.ee.util.collections.bounded.safety.ICustomAction}. */
	CALL_ACTION_IF_BOUND_EXCEEDED;
}
