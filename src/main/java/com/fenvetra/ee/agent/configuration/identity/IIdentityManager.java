package com.fenvetra.ee.agent.configuration.identity;

import com.fenvetra.ee.agent.configuration.impl.ConfigException;

import java.io.InputStream;

/**
 * Reads and writes the agent's identity (controller connection and ids).
 */
public interface IIdentityManager {

    AgentIdentity configureInstance(String... xmlFiles) throws ConfigException;

    AgentIdentity getAgentIdentity(InputStream inStream) throws ConfigException;

    void saveAgentIdentity(AgentIdentity instanceInfo) throws ConfigException;
}
