/*
 * An AtomicInteger typed as IAgentAtomicInteger; it starts at 0 or at the given value, and every
 * operation is inherited.
 */
package com.fenvetra.ee.util.javaspecific.atomic;

import com.fenvetra.ee.util.spi.IAgentAtomicInteger;

import java.util.concurrent.atomic.AtomicInteger;

public class AgentAtomicIntegerImpl extends AtomicInteger implements IAgentAtomicInteger
{
	private static final long serialVersionUID = 1L;

	public AgentAtomicIntegerImpl()
	{
		super();
	}

	public AgentAtomicIntegerImpl(int initialValue)
	{
		super(initialValue);
	}
}
