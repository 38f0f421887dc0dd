/*
 * Resolution step, runnable through IResolver, whose result is the agent registration information.
 */
package com.fenvetra.ee.agent.resolver;

public interface IAgentRegistrationInfoResolver extends IResolver {

    AgentRegistrationInfo getAgentRegistrationInfo();
}
