package com.fenvetra.ee.agent.crashdetect;

import com.fenvetra.ee.agent.agentcrash.IAgentCrashConstants;
import com.fenvetra.ee.agent.resolver.AgentRegistrationInfo;
import com.fenvetra.ee.agent.util.StringEncoder;
import com.fenvetra.ee.util.logging.ILogger;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Crash detection at the agent's start. The node's process persistence file
 * ({@code <agent dir>/conf/<node name>/processPersistenceFile.ser}) records the process that ran the node and its
 * working directory (as the home directory), where the JVM writes its crash log: {@code hs_err_pid<pid>.log}
 * (HotSpot), {@code javacore.<date>.<time>.<pid>.<seq>.txt} (IBM) or {@code jrockit.<pid>.dump} (JRockit).
 */
public final class JVMCrashDetector {

    private JVMCrashDetector() {
    }

    /**
     * Reads the file left by the node's previous run and, when that process is gone and left a crash log, hands the
     * crash to the helper; then writes this process's file in its place.
     *
     * @param names  the registration names, or null
     * @param nodeId the node id given by the controller; it names the node's file when no node name is given
     */
    public static void detect(ICrashDetectEventHelper helper, AgentRegistrationInfo names, long nodeId, ILogger logger) {
        String nodeDirectory = helper.getAgentInstallDirectory();
        String nodeName = names != null && names.getNodeName() != null ? names.getNodeName() : String.valueOf(nodeId);
        JVMProcessPersistenceFile previous = JVMProcessPersistenceFile.read(nodeDirectory, nodeName, logger);
        if (previous != null && !ProcessHandle.of(previous.getPid()).isPresent()) {
            File[] files = new File(previous.getHomeDirectory()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                ICrashAnalyzer analyzer = getAnalyzer(file, previous.getPid(), logger);
                if (analyzer != null && analyzer.matchesPID(previous.getPid())) {
                    Map<String, String> details = new HashMap<String, String>();
                    details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_PID, String.valueOf(previous.getPid()));
                    details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_APPNAME, previous.getAppName());
                    details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_TIERNAME, previous.getTierName());
                    details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_NODENAME, previous.getNodeName());
                    details.put(IAgentCrashConstants.JVMCRASH_EVENT_DETAILS_FILE_PREFIX + file.getName(), file.getPath());
                    JvmCrashData crash = new JvmCrashData(previous.getNodeID(), previous.getMachineId(), details, analyzer,
                            Collections.singletonList(file));
                    logger.info("JVM crash of the node's previous process detected: " + file.getPath());
                    helper.sendError(previous.createDetectedJVM(new StringEncoder()), crash.getEventDetailsMap(),
                            previous.getEnvironmentVars(), crash.getCrashAnalyzer().getCrashReason(),
                            crash.getCrashAnalyzer().getCrashTimestamp());
                }
            }
        }
        new JVMProcessPersistenceFile(ProcessHandle.current().pid(), nodeDirectory,
                names == null ? null : names.getApplicationName(), names == null ? null : names.getTierName(), nodeName,
                System.getProperty("user.dir"), helper.getMachineId(), helper.getUniqueHostID(), nodeId,
                helper.getControllerHost(), helper.getControllerPort(), helper.getAccountKey(),
                ManagementFactory.getRuntimeMXBean().getInputArguments().toArray(new String[0]), System.getenv(), null,
                logger).write();
    }

    private static ICrashAnalyzer getAnalyzer(File file, long pid, ILogger logger) {
        String name = file.getName();
        if (name.equals("hs_err_pid" + pid + ".log")) {
            return new HotspotCrashAnalyzer(file, logger);
        }
        if (name.startsWith("javacore.") && name.contains("." + pid + ".") && name.endsWith(".txt")) {
            return new IBMCrashAnalyzer(file, logger);
        }
        if (name.equals("jrockit." + pid + ".dump")) {
            return new JRockitCrashAnalyzer(file, logger);
        }
        return null;
    }
}
