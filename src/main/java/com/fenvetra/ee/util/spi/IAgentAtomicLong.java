package com.fenvetra.ee.util.spi;

/**
 * A long that is updated atomically (java.util.concurrent.atomic.AtomicLong semantics).
 */
public interface IAgentAtomicLong
{
	public long get();

	public void set(long newValue);

	public long addAndGet(long delta);

	public long getAndSet(long newValue);
}
