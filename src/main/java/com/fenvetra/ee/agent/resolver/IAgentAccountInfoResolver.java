/*
 * Resolution step, runnable through IResolver, whose result is the agent account information.
 */
package com.fenvetra.ee.agent.resolver;

public interface IAgentAccountInfoResolver extends IResolver {

    AgentAccountInfo getAgentAccountInfo();
}
