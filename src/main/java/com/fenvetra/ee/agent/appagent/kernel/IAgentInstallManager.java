/*
 * Contract for the component that knows the agent's installation: its type, version and node name,
 * and its install, base, runtime, configuration and log directories. AgentProperties delegates its
 * agent type, directory and version queries to it.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;

public interface IAgentInstallManager {

    AgentType getAgentType();

    String getNodeDirName();

    String getAgentRuntimeDir();

    String getInstallDir();

    String getBaseDir();

    String getBaseConfDirectory();

    String getConfDirectory();

    String getAgentLogDirectory(String applicationContextName);

    boolean isNodeNameSet();

    void setNodeName(String nodeName);

    void resetLoggerToLog4jLogger();

    String getVersion();

    boolean isUnableToRegister();

    IAgentDirectoryResolver getAgentDirectoryResolver();

    void setAgentRuntimeDirConfigured(boolean agentRuntimeDirConfigured);

    String getRuntimeConfDirectory();

    boolean isDataPipelineEnabled();
}
