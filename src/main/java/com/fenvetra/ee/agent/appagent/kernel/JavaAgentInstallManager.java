package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.version.AgentVersion;

import java.io.File;

/**
 * The Java agent's install: everything lies under the agent directory given to premain (conf/, logs/), which is
 * also the runtime directory; a node's own configuration and logs go into a folder named after the node.
 */
public class JavaAgentInstallManager implements IAgentInstallManager, IAgentDirectoryResolver {

    private static final String CONF = "conf";
    private static final String LOGS = "logs";

    private final String baseDir;
    private final String version;
    private volatile String nodeName;

    public JavaAgentInstallManager(String agentDir) {
        this.baseDir = new File(agentDir).getAbsolutePath();
        this.version = new AgentVersion(JavaAgentInstallManager.class.getPackage().getImplementationVersion()).toString();
    }

    public AgentType getAgentType() {
        return AgentType.APP_AGENT;
    }

    public String getNodeDirName() {
        return nodeName;
    }

    public String getAgentRuntimeDir() {
        return baseDir;
    }

    public String getInstallDir() {
        return baseDir;
    }

    public String getBaseDir() {
        return baseDir;
    }

    public String getBaseConfDirectory() {
        return new File(baseDir, CONF).getPath();
    }

    public String getConfDirectory() {
        return getBaseConfDirectory();
    }

    public String getAgentLogDirectory(String applicationContextName) {
        return getLogDir(applicationContextName);
    }

    public boolean isNodeNameSet() {
        return nodeName != null;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /** the Java agent logs through log4j from its start */
    public void resetLoggerToLog4jLogger() {
    }

    public String getVersion() {
        return version;
    }

    /** the agent keeps trying to register */
    public boolean isUnableToRegister() {
        return false;
    }

    public IAgentDirectoryResolver getAgentDirectoryResolver() {
        return this;
    }

    /** the runtime directory is always the agent directory */
    public void setAgentRuntimeDirConfigured(boolean agentRuntimeDirConfigured) {
    }

    public String getRuntimeConfDirectory() {
        return nodeName == null ? getBaseConfDirectory() : getConfDir(nodeName);
    }

    public boolean isDataPipelineEnabled() {
        return false;
    }

    public String getConfDir(String nodeName) {
        return new File(getBaseConfDirectory(), nodeName).getPath();
    }

    public String getLogDir(String applicationName) {
        File logs = new File(baseDir, LOGS);
        return (applicationName == null ? logs : new File(logs, applicationName)).getPath();
    }
}
