package com.fenvetra.ee.util.spi;

/**
 * A boolean that is updated atomically (java.util.concurrent.atomic.AtomicBoolean semantics).
 */
public interface IAgentAtomicBoolean
{

	public void set(boolean newValue);

	public boolean compareAndSet(boolean expect, boolean update);
}
