/*
 * Resolves agent registration details (application, tier and node name) from three settings, each
 * looked up through the inherited getProperty with an environment variable name, a system property
 * name and a label. run fills the single result field. getAgentRegistrationInfo and
 * resolutionSucceeded only reflect a result after run has been called, and the resolver runs
 * synchronously with nothing to cancel or clean up.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

public class DefaultAgentRegistrationInfoResolver extends ADefaultResolver implements IAgentRegistrationInfoResolver {

    private AgentRegistrationInfo agentRegistrationInfo;

    public DefaultAgentRegistrationInfoResolver(ILogger logger) {
        super(logger);
    }

    @Override
    public AgentRegistrationInfo getAgentRegistrationInfo() {
        return agentRegistrationInfo;
    }

    @Override
    public void cancelResolution() {

    }

    @Override
    public void cleanUpAfterRun() {

    }

    @Override
    public String getName() {
        return "Default Agent Registration Info Resolver";
    }

    @Override
    public boolean resolutionSucceeded() {
        return agentRegistrationInfo != null;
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

        String applicationName = getProperty("APPDYNAMICS_AGENT_APPLICATION_NAME", "appdynamics.agent.applicationName", "application name");
        String tierName = getProperty("APPDYNAMICS_AGENT_TIER_NAME", "appdynamics.agent.tierName", "tier name");
        String nodeName = getProperty("APPDYNAMICS_AGENT_NODE_NAME", "appdynamics.agent.nodeName", "node name");
        // Application and tier names are both required, while the node name is passed on even when
        // null. If either required value is missing, the field is not assigned, so
        // resolutionSucceeded stays false after a first run.
        if (applicationName != null && tierName != null) {
            agentRegistrationInfo = new AgentRegistrationInfo(applicationName, tierName, nodeName, false);
        }
        logger.debug(getName() + " finished running");
    }
}
