/*
 * An AtomicBoolean, starting false, typed as IAgentAtomicBoolean; every operation is inherited
 * from the JDK class.
 */
package com.fenvetra.ee.util.javaspecific.atomic;

import com.fenvetra.ee.util.spi.IAgentAtomicBoolean;

import java.util.concurrent.atomic.AtomicBoolean;

public class AgentAtomicBooleanImpl extends AtomicBoolean implements IAgentAtomicBoolean
{
	private static final long serialVersionUID = 1L;

	public AgentAtomicBooleanImpl()
	{
		super();
	}
}
