/*
 * Resolves one configuration value from a JVM system property first and an environment variable
 * second, logging which source supplied it but not the value.
 */
package com.fenvetra.ee.agent.util;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.system.SystemUtils;

public class AgentSystemUtil {

    public static String getProperty(final String sysPropKey, final String envVarKey, final String propertyName, final ILogger logger) {
        String value = SystemUtils.getProperty(sysPropKey);
        if (value != null) {
            logger.info(String.format("Read property [%s] from system property [%s]", propertyName, sysPropKey));
            return value;
        }
        // Reached only when the system property is absent; a null here is returned as is, so
        // callers get null when neither source is set.
        value = SystemUtils.getenv(envVarKey);
        if (value != null) {
            logger.info(String.format("Read property [%s] from environment variable [%s]", propertyName, envVarKey));
        }
        return value;
    }
}
