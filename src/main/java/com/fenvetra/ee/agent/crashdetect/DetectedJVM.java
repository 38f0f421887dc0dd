/*
 * Holds what is known of one monitored JVM process: its pid, node and home directories, JVM
 * command line options, environment variables, registration names and creation time, along with a
 * string encoder and a logger. The constructor fixes every field except the process persistence
 * file, which is attached afterwards through its setter.
 */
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

    /**
     * Stores the array and map references as passed, without copying them, so later changes the
     * caller makes to them show through this object.
     */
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

    /**
     * This is the only state that changes after construction; it stays null until this setter is
     * called.
     */
    public void setProcessPersistenceFile(JVMProcessPersistenceFile processPersistenceFile) {
        this.processPersistenceFile = processPersistenceFile;
    }
}
