/*
 * Base for resolvers that take their settings from the process environment or from system
 * properties, leaving the resolution lifecycle to subclasses. Its shared lookup helper checks an
 * environment variable first and then a system property, logging which source supplied the value.
 */
package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.system.SystemUtils;

public abstract class ADefaultResolver extends AgentSystemProperties implements IResolver{

    
    
	protected final ILogger logger;

    protected ADefaultResolver(ILogger logger) {
    	super(logger);
        this.logger = logger;
    }

    public abstract String getName();

    public abstract void run();

    public abstract boolean resolveAsync();

    public abstract void cleanUpAfterRun();

    public abstract boolean resolutionSucceeded();

    public abstract void cancelResolution();

    /**
     * Returns the environment variable if it is set, else the system property, else null.
     * propertyName is used only in log messages. Any error during the lookup is logged as a
     * warning and yields null instead of propagating.
     */
    protected String getProperty(final String envVariableName, final String sysPropertyKey, String propertyName) {
        try {
            String envVariableValue = SystemUtils.getenv(envVariableName);
            // A set environment variable, even an empty one, wins, and the system property is then
            // never read.
            if (envVariableValue != null) {
                String logMessage = getName() + " found env variable [" + envVariableName + "] for " + propertyName + " [%s]";
                // Only the access-key variable is masked in the log; every other value found is
                // logged in clear text.
                if (envVariableName.equals("APPDYNAMICS_AGENT_ACCOUNT_ACCESS_KEY")){
                    logger.info(String.format(logMessage, "****"));
                }
                else{
                    logger.info(String.format(logMessage, envVariableValue));
                }
                return envVariableValue;
            }

            String systemPropertyValue = SystemUtils.getProperty(sysPropertyKey);
            if (systemPropertyValue == null) {
                return null;
            }

            String logMessage = getName() + " found system property [" + sysPropertyKey + "] for " + propertyName + " [%s]";
            // The same masking rule applies to the access-key system property.
            if (sysPropertyKey.equals("appdynamics.agent.accountAccessKey")){
                logger.info(String.format(logMessage, "****"));
            }
            else{
                logger.info(String.format(logMessage, systemPropertyValue));
            }
            return systemPropertyValue;
        } catch (Throwable e) {
            logger.warn("Error in " + getName() + " reading environment variable/system property ", e);
            return null;
        }
    }
}
