package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Holds the process-wide {@link IAgentProperties} instance. A subclass registers itself
 * on construction; it can also be set explicitly.
 */
public class AgentPropertiesBase {
   private static IAgentProperties INSTANCE;
   protected AgentPropertiesBase() {
      INSTANCE = (IAgentProperties) this;
   }
   public static void setIAgentProperties(IAgentProperties props) {
      INSTANCE = props;
   }

   public static IAgentProperties getIAgentProperties() {
      return INSTANCE;
   }
}
