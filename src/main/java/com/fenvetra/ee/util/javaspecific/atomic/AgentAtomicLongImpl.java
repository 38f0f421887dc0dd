/*
 * An AtomicLong typed as IAgentAtomicLong; it starts at 0 or at the given value, with all
 * operations inherited.
 */
package com.fenvetra.ee.util.javaspecific.atomic;

import com.fenvetra.ee.util.spi.IAgentAtomicLong;

import java.util.concurrent.atomic.AtomicLong;

public class AgentAtomicLongImpl extends AtomicLong implements IAgentAtomicLong
{
	private static final long serialVersionUID = 1L;

	public AgentAtomicLongImpl()
	{
		super();
	}

	public AgentAtomicLongImpl(long initialValue)
	{
		super(initialValue);
	}
}
