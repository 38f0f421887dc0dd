package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

public class DefaultAgentAccountInfoResolver extends ADefaultResolver implements IAgentAccountInfoResolver {

    private AgentAccountInfo agentAccountInfo;

    public DefaultAgentAccountInfoResolver(ILogger logger) {
        super(logger);
    }

    @Override
    public AgentAccountInfo getAgentAccountInfo() {
        return agentAccountInfo;
    }

    @Override
    public void cancelResolution() {

    }

    @Override
    public void cleanUpAfterRun() {

    }

    @Override
    public String getName() {
        return "Default Agent Account Info Resolver";
    }

    @Override
    public boolean resolutionSucceeded() {
        return agentAccountInfo != null;
    }

    /**
     * Since this resolver does not call out to anything
     * external, it should always be run synchronously.
     *
     * @return false.  That is, running this resolver asynchronously
     * will have no performance benefit over running it synchronously
     */
    @Override
    public boolean resolveAsync() {
        return false;
    }

    @Override
    public void run() {
        logger.debug(getName() + " is running");

        String accountName = getProperty("APPDYNAMICS_AGENT_ACCOUNT_NAME", "appdynamics.agent.accountName", "account name");
        String accountAccessKey = getProperty("APPDYNAMICS_AGENT_ACCOUNT_ACCESS_KEY", "appdynamics.agent.accountAccessKey", "account access key");
        agentAccountInfo = new AgentAccountInfo(accountName, accountAccessKey, false);
        logger.debug(getName() + " finished running");
    }
}
