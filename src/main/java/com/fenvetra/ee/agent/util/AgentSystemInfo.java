package com.fenvetra.ee.agent.util;

import com.fenvetra.ee.agent.util.scrub.ISensitiveDataScrubber;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.system.SystemUtils;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Provides environment information for the agent.
 */
public class AgentSystemInfo extends SystemInfo {
    /**
     * Gets the VM arguments set when the JVM started.
     *
     * @return An array of the VM input arguments, or an empty array if something goes wrong.
     */
    public static String[] getVMArgs() {
        try {
            final RuntimeMXBean mxBean = ManagementFactory.getRuntimeMXBean();
            final List<String> inputArgs = mxBean.getInputArguments();

            //Use a Set which will maintain insertion order to make sure no dupes exist
            final Set<String> uniqueInputArgs = new LinkedHashSet<String>(inputArgs);
            return uniqueInputArgs.toArray(new String[uniqueInputArgs.size()]);
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Gets a map of the VM system properties.
     *
     * @return A map of the VM system properties, or an empty map if something goes wrong.
     */
    public static Map<String, String> getVMSystemProperties() {
        try {
            Map<String, String> stringProperties = new HashMap<String, String>();
            Map<Object, Object> properties = System.getProperties();
            Iterator<Map.Entry<Object, Object>> iter = properties.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<Object, Object> entry = iter.next();
                stringProperties.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            return stringProperties;
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Gets a map of the environment variables.
     *
     * @return A map of the environment variables, or an empty map if something goes wrong.
     */
    public static Map<String, String> getEnvironmentVariables() {
        try {
            return System.getenv();
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }

    /**
     * Simple way to log VM system properties and agent information.
     *
     * @param logger ILogger to be used to log out profiling information
     */
    public static void logVMInfo(final ILogger logger) {
        logVMInfo(logger, null);
    }

    /**
     * Simple way to log VM system properties and agent information. Includes support for an ISensitiveDataScrubber
     * that will be used to scrub the JVM arguments before they are logged.
     *
     * @param logger   ILogger to be used to log out profiling information
     * @param scrubber ISensitiveDataScrubber implementation to scrub sensitive data from the logs (can be null)
     */
    public static void logVMInfo(final ILogger logger, final ISensitiveDataScrubber scrubber) {
        // Log VM properties
        logger.info("JVM Runtime: " + "\n" +
                "\t" + "java.home" + "=" + System.getProperty("java.home") + "\n" +
                "\t" + "java.vm.vendor" + "=" + System.getProperty("java.vm.vendor") + "\n" +
                "\t" + "java.vm.name" + "=" + System.getProperty("java.vm.name") + "\n" +
                "\t" + "java.version" + "=" + System.getProperty("java.version") + "\n" +
                "\t" + "java.specification.version" + "=" + System.getProperty("java.specification.version") + "\n" +
                "\t" + "java.runtime.version" + "=" + System.getProperty("java.runtime.version") + "\n" +
                "\t" + "java.io.tmpdir" + "=" + System.getProperty("java.io.tmpdir", "<unknown>") + "\n" +
                "\t" + "user.language" + "=" + System.getProperty("user.language", "") + "\n" +
                "\t" + "user.country" + "=" + System.getProperty("user.country", "") + "\n" +
                "\t" + "user.variant" + "=" + System.getProperty("user.variant", "") + "\n"
                + "\tDefault locale=" +
                Locale.getDefault());

        // os.name + os.arch + os.version
        logger.info("OS Runtime: " + "\n" +
                "\t" + "os.name" + "=" + System.getProperty("os.name") + "\n" +
                "\t" + "os.arch" + "=" + System.getProperty("os.arch") + "\n" +
                "\t" + "os.version" + "=" + System.getProperty("os.version") + "\n" +
                "\t" + "user.name" + "=" + System.getProperty("user.name", "<unknown>") + "\n" +
                "\t" + "user.home" + "=" + System.getProperty("user.home", "<unknown>") + "\n" +
                "\t" + "user.dir" + "=" + System.getProperty("user.dir", "<unknown>"));

        try {
            String[] inputArgs = AgentSystemInfo.getVMArgs();

            if (scrubber != null) {
                scrubber.scrubSystemProperties(inputArgs);
            }

            StringBuilder sb = new StringBuilder();

            for (String inputArg : inputArgs) {
                sb.append(inputArg).append(" | ");
            }
            logger.info("JVM Args : " + sb);
        } catch (Exception e) {
            logger.info("JVM Args not available: " + e.getLocalizedMessage());
        }

        SystemUtils.getVMPID(logger);
    }

    /**
     * Returns true if and only if there is exactly one javaagent (and only one) is set up as a VM argument on the
     * command line.
     *
     * @return true if there is exactly one javaagent, false otherwise.
     */
    public static boolean isSoleAgent() {
        try {
            final RuntimeMXBean mxBean = ManagementFactory.getRuntimeMXBean();
            final List<String> inputArgs = mxBean.getInputArguments();

            return hasExactlyOneJavaagent(inputArgs);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Return true if and only if there is exactly one javaagent (and only one) is set up as a VM argument in the
     * passed in List of arguments.
     *
     * @param arguments the List to check for java agent
     * @return true if there is only one java agent in the list, false otherwise.
     */
    static boolean hasExactlyOneJavaagent(final List<String> arguments) {
        int agentCount = 0;
        for (final String arg : arguments) {
            if (arg != null && arg.startsWith("-javaagent:")) {
                agentCount++;
            }
        }
        return agentCount == 1;
    }
}
