package com.fenvetra.ee.util.spi;

/**
 * An int that is updated atomically (java.util.concurrent.atomic.AtomicInteger semantics).
 */
public interface IAgentAtomicInteger
{
	public int get();

	public void set(int newValue);

	public int incrementAndGet();

	public int getAndIncrement();

	public int addAndGet(int delta);

	public int getAndSet(int newValue);
}
