package com.fenvetra.ee.util.collections.bounded;

/**
 * A collection whose size is limited by a {@link SharedBoundsEnforcer}.
 */
public interface IBoundedCollection
{
	public int getCurrentSize();

	/**
	 * Removes the oldest elements until the collection holds no more than <i>newSize</i> elements
	 * (none left when <i>newSize</i> is zero or less).
	 */
	public void _resize(int newSize);

	public SharedBoundsEnforcer getBoundsEnforcer();
}
