/*
 * A long holder whose reads and writes are each atomic and visible to other threads, though a get
 * followed by a set is not atomic as a pair.
 */
package com.fenvetra.ee.util.javaspecific.atomic;

import com.fenvetra.ee.util.spi.IAgentVolatileLong;

public class AgentVolatileLongImpl implements IAgentVolatileLong
{
	private volatile long value;

	public AgentVolatileLongImpl()
	{
	}

	public AgentVolatileLongImpl(long initialValue)
	{
		this.value = initialValue;
	}

	public long get()
	{
		return value;
	}

	public void set(long newValue)
	{
		this.value = newValue;
	}

	public String toString()
	{
		return Long.toString(value);
	}
}
