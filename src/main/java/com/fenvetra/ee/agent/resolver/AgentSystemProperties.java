package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.util.logging.ILogger;

/**
 * Base of the resolvers that read the process environment and the system properties.
 */
public abstract class AgentSystemProperties {

    private final ILogger systemPropertiesLogger;

    protected AgentSystemProperties(ILogger logger) {
        this.systemPropertiesLogger = logger;
    }
}
