package com.fenvetra.ee.util.spi;

/**
 * A volatile long holder.
 */
public interface IAgentVolatileLong
{
	public long get();

	public void set(long newValue);
}
