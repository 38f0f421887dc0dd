/*
 * Read-only view of the agent version and boolean runtime and startup flags.
 */
package com.fenvetra.ee.agent.appagent.kernel.spi;

public interface IAgentProperties {
   String getAgentVersion();
   boolean isJavaAgent();
   boolean isSunJVM();
   boolean isDotNet();
   boolean isInPreMain();
}
