package com.fenvetra.ee.util.system;

import com.fenvetra.ee.util.logging.ILogger;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * This is a utility class for obtaining system attributes that are needed by
 * agent runtime initializes.
 * </p>
 * <p>
 * Basically, this class provides support methods to obtain the system
 * properties and environment variables that the agent runtime needs.
 * </p>
 *
 */
public class SystemUtils {

    /**
     * Private constructor; static utility class.
     */
    private SystemUtils() {
    }

    /**
     * Read all the java properties here
     */
    static final Map<String, String> readOnlyCachedSystemProperties = new HashMap<String, String>();

    static {
        for (Object key: System.getProperties().keySet()) {
            String stringKey = (String) key;
            readOnlyCachedSystemProperties.put(stringKey, System.getProperty(stringKey));
        }
    }

    public static String getCachedProperty(String propertyName) {
        return readOnlyCachedSystemProperties.get(propertyName);
    }

    /**
     * Get System Properties Object
     *
     * @return System Properties Object
     */
    public static Properties getSystemProperties() {
        return System.getProperties();
    }

    /**
     * Get a system property as String
     *
     * @param propName
     *            Name of the Property
     * @return String value of system property, or null if no system property
     *         exists with the name
     */
    public static String getProperty(String propName) {
        return System.getProperty(propName);
    }

    /**
     * Get a system property as String
     *
     * @param propName
     *            Name of the Property
     * @param def
     *            Default value to be returned, if the property not found
     * @return String value of system property, or the default value if no system
     *         property exists with the name
     */
    public static String getProperty(String propName, String def) {
        return System.getProperty(propName, def);
    }

    /**
     * Get a system environment variable value
     *
     * @param envVariableName
     *            Name of the environment variable
     * @return String value of the environment variable, or null if no
     *         environment variable exists with the name
     */
    public static String getenv(String envVariableName) {
        return System.getenv(envVariableName);
    }

    /**
     * Set a system property as String
     *
     * @param propName
     *            Name of the Property
     * @param propValue
     *            Name of value to be set
     */
    public static void setProperty(String propName, String propValue) {
        System.setProperty(propName, propValue);
    }

    private static String jvmPID = null;

    /**
     * Method for obtaining the JVM id for the currently running java process
     * @return Current JVM pid
     */
    public static String getVMPID(ILogger logger) {
        if (jvmPID != null)
            return jvmPID;

        try {
            String runtimeName = ManagementFactory.getRuntimeMXBean().getName();
            logger.info("JVM Runtime Name: " + runtimeName);
            if (runtimeName == null) {
                return null;
            }

            String[] splits = runtimeName.split("@");

            if (splits == null || splits.length == 0) {
                return null;
            }

            String pid = splits[0];
            try {
                Integer.parseInt(pid);
                logger.info("JVM PID: " + pid);
                jvmPID = pid;

            } catch (NumberFormatException nfe) {
                jvmPID = null;
                logger.warn("Exception while trying to parse jvm pid " + nfe);
            }
        }
        catch (Throwable t) {
            logger.warn("Error while trying to get JVM PID " + t);
        }
        return jvmPID;
    }
    /**
     * Get the host name of the local machine.
     */
    public static String getLocalHostName() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostName();
    }

    /** Writes the current call stack to the log. */
    public static void writeCurrentCallStackToLog(String header, ILogger logger) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null)
            return;
        logger.info(header);
        for (StackTraceElement element : stackTrace) {
            logger.info(element.toString());
        }
        logger.info("End of stack trace");
    }

    /** Get a property named propertyName using
     *  1: environment variable
     *  2: system property(System.getProperty()); */
    public static String getProperty(String envVariableName,
                                     String sysPropertyKey,
                                     String propertyName,
                                     ILogger logger) {
        try {
            String envVarValue = SystemUtils.getenv(envVariableName);
            if (envVarValue != null) {
                if (logger != null && logger.isInfoEnabled()) {
                    logger.info(" found env variable [" + envVariableName + "] for " + propertyName + " [" + envVarValue + "]");
                }
                return envVarValue;
            }
            String sysPropValue = SystemUtils.getProperty(sysPropertyKey);
            if (sysPropValue == null) {
                return null;
            }

            if (logger != null && logger.isInfoEnabled()) {
                logger.info(" found system property [" + sysPropertyKey + "] for " + propertyName + " [" + sysPropValue + "]");
            }
            return sysPropValue;

        }
        catch (Exception e) {
            if (logger != null) {
                logger.warn("Error in reading environment variable/system property ", e);
            }

            return null;
        }
    }
}
