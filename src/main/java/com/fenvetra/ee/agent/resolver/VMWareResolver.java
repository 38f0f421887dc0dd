/*
 * Resolver for host identifier, controller info and account info that runs asynchronously, but
 * whose run only logs two debug lines. Because resolutionSucceeded and
 * resolutionPartiallyCompleted both return false, each latch it joins in ResolverGroupHelper is
 * counted down once and gatherResolutionOutcomeFrom takes nothing from it.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

public class VMWareResolver implements IHostIdentifierResolver, IControllerInfoResolver,
		IAgentAccountInfoResolver {
	
	private final ILogger logger;
	
	public VMWareResolver(ILogger logger){
		this.logger = logger;
	}
	
	@Override
	public String getName() {
		return "VMWare Agent Resolver";
	}

	@Override
	public boolean resolveAsync() {
		return true;
	}

	@Override
	public void cancelResolution() {
		
	}

	@Override
	public boolean resolutionSucceeded() {
		return false;
	}

	@Override
	public void cleanUpAfterRun() {
		
	}

	@Override
	public void run() {
		logger.debug(getName() + " is running");
		
		logger.debug(getName() + " finished running");
	}

	@Override
	public String getUniqueHostIdentifier() {
		return null;
	}

	/**
	 * Not an override: the class does not implement the IP address interface, so the group never
	 * treats it as an IP address resolver.
	 */
	public String[] getIPAddresses() {
		return null;
	}

	@Override
	public ControllerInfo getControllerHostInfo() {
		return null;
	}

	@Override
	public ControllerInfo.ControllerInfoMemento getControllerInfoMemento() {
		return null;
	}

	@Override
	public boolean resolutionPartiallyCompleted() {
		return false;
	}

	@Override
	public AgentAccountInfo getAgentAccountInfo() {
		return null;
	}

}
