package com.fenvetra.ee.util.collections.bounded;

/**
 * Told of every {@link SharedBoundsEnforcer} created once it is set with
 * {@link SharedBoundsEnforcer#setBoundsMonitor(IBoundsMonitor)}.
 */
public interface IBoundsMonitor
{
	public void registerCollection(SharedBoundsEnforcer boundsEnforcer);
}
