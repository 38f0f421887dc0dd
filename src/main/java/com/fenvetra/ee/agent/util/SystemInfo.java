package com.fenvetra.ee.agent.util;

/**
 * Describes the machine and the JVM the agent runs in, for the controller.
 */
public class SystemInfo {

    protected SystemInfo() {
    }

    /**
     * @return operating system name, version and architecture, and the number of processors
     */
    public static String getMachineInfo() {
        return "os.name=" + System.getProperty("os.name")
                + "|os.version=" + System.getProperty("os.version")
                + "|os.arch=" + System.getProperty("os.arch")
                + "|processors=" + Runtime.getRuntime().availableProcessors();
    }

    /**
     * @return JVM vendor, name and version
     */
    public static String getVMInfo() {
        return "java.vm.vendor=" + System.getProperty("java.vm.vendor")
                + "|java.vm.name=" + System.getProperty("java.vm.name")
                + "|java.version=" + System.getProperty("java.version")
                + "|java.vm.version=" + System.getProperty("java.vm.version");
    }
}
