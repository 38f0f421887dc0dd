/*
 * Keeps one process-wide REST request factory, chosen when the class loads: an instance of the
 * class named by the rest.request.factory.class system property if it can be created, otherwise a
 * JavaAgentRESTRequestFactory. Callers can replace it with setAgentRESTRequestFactory or rerun the
 * choice with resetAgentRESTRequestFactory.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.controller.JavaAgentRESTRequestFactory;
import com.fenvetra.ee.agent.appagent.kernel.nonboot.spi.IAgentRESTRequestFactory;

public final class AgentRestRequestFactory {
    private static IAgentRESTRequestFactory restRequestFactory;

    static {
        initialize();
    }

    private AgentRestRequestFactory() {// intentionally blank
    }

    @SuppressWarnings("unchecked")
	private static void initialize() {
        String requestFactoryClass = System.getProperty("rest.request.factory.class");
        if (requestFactoryClass != null) {
            // Any failure, such as an unknown class, no public no-arg constructor or a class not
            // implementing the interface, is printed to stderr and leaves the field null, so the
            // default below is used.
            try {
                Class c = Class.forName(requestFactoryClass);
                restRequestFactory = (IAgentRESTRequestFactory) c.newInstance();
            } catch (Throwable t) {
                t.printStackTrace(System.err);
            }
        }

        if (restRequestFactory == null) {
            restRequestFactory = new JavaAgentRESTRequestFactory();
        }
    }

    public static IAgentRESTRequestFactory getAgentRESTRequestFactory() {
        return restRequestFactory;
    }

    public static void setAgentRESTRequestFactory(IAgentRESTRequestFactory requestFactory) {
        restRequestFactory = requestFactory;
    }

    public static void resetAgentRESTRequestFactory() {
        // Clearing first lets initialize fall back to the default when the property is unset or
        // its class fails.
        restRequestFactory = null;
        initialize();
    }
}
