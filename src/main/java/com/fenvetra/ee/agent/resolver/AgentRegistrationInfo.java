/*
 * Immutable holder of the application, tier and node names the agent registers under, plus whether
 * the node name was generated. It implements Serializable, so it can be serialized with the other
 * resolver data.
 */
package com.fenvetra.ee.agent.resolver;

import java.io.Serializable;

/**
 * Application, tier and node names the agent registers under.
 */
public class AgentRegistrationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String applicationName;
    private final String tierName;
    private final String nodeName;
    /** true when the node name was generated rather than configured */
    private final boolean ephemeralNodeName;

    /**
     * Any name may be null; the values are stored as given, with no checking or trimming.
     */
    public AgentRegistrationInfo(String applicationName, String tierName, String nodeName, boolean ephemeralNodeName) {
        this.applicationName = applicationName;
        this.tierName = tierName;
        this.nodeName = nodeName;
        this.ephemeralNodeName = ephemeralNodeName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getTierName() {
        return tierName;
    }

    public String getNodeName() {
        return nodeName;
    }

    @Override
    public String toString() {
        // Prints the three names but not the ephemeral flag.
        return "AgentRegistrationInfo[application=" + applicationName + ", tier=" + tierName + ", node=" + nodeName + "]";
    }
}
