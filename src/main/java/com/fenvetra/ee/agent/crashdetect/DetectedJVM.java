package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.agent.resolver.AgentRegistrationInfo;
import com.fenvetra.ee.agent.util.StringEncoder;
import com.fenvetra.ee.util.logging.ILogger;

import java.util.Map;

/**
 * A monitored JVM as the crash detection knows it: its process, directories, command line, environment and
 * registration, and the persistence file it was read from.
 */
public class DetectedJVM {

    private final long pid;
    private final String nodeDirectory;
    private final String homeDirectory;
    private final String[] javaCommandLineOptions;
    private final Map<String, String> environmentVars;
    private final AgentRegistrationInfo registrationInfo;
    private final long timeCreated;
    private final StringEncoder stringEncoder;
    private final ILogger logger;
    private JVMProcessPersistenceFile processPersistenceFile;

    public DetectedJVM(long pid, String nodeDirectory, String homeDirectory, String[] javaCommandLineOptions,
                       Map<String, String> environmentVars, AgentRegistrationInfo registrationInfo, long timeCreated,
                       StringEncoder stringEncoder, ILogger logger) {
        this.pid = pid;
        this.nodeDirectory = nodeDirectory;
        this.homeDirectory = homeDirectory;
        this.javaCommandLineOptions = javaCommandLineOptions;
        this.environmentVars = environmentVars;
        this.registrationInfo = registrationInfo;
        this.timeCreated = timeCreated;
        this.stringEncoder = stringEncoder;
        this.logger = logger;
    }

    public long getPid() {
        return pid;
    }

    public String getNodeDirectory() {
        return nodeDirectory;
    }

    public String getHomeDirectory() {
        return homeDirectory;
    }

    public String[] getJavaCommandLineOptions() {
        return javaCommandLineOptions;
    }

    public Map<String, String> getEnvironmentVars() {
        return environmentVars;
    }

    public AgentRegistrationInfo getRegistrationInfo() {
        return registrationInfo;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public StringEncoder getStringEncoder() {
        return stringEncoder;
    }

    public JVMProcessPersistenceFile getProcessPersistenceFile() {
        return processPersistenceFile;
    }

    public void setProcessPersistenceFile(JVMProcessPersistenceFile processPersistenceFile) {
        this.processPersistenceFile = processPersistenceFile;
    }

    @Override
    public String toString() {
        return "DetectedJVM[pid=" + pid + ", nodeDirectory=" + nodeDirectory + ", " + registrationInfo + "]";
    }
}
