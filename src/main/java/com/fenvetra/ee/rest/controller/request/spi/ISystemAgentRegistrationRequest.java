/*
 * Declares the request a system agent uses to register, outside the IAgentRequest hierarchy. It
 * carries the install directory, version, type, properties, application, component and node names,
 * a set of application names, a reregister ticket and a force-config flag, and each has both a
 * getter and a setter. Machine info, JVM info, unique host information, machine and node IDs and
 * the account key have only getters. sendRequest returns an HTTP execution response.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import javax.xml.parsers.ParserConfigurationException;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Map;
import java.util.Set;

public abstract interface ISystemAgentRegistrationRequest
{
  public abstract String getMachineInfo();

  public abstract String getJVMInfo();

  public abstract String getUniqueHostInformation();

  public abstract String getInstallDir();

  public abstract String getAgentVersion();

  public abstract Map<String, String> getAgentProperties();

  public abstract String getApplicationName();

  public abstract String getApplicationComponentName();

  public abstract String getApplicationComponentNodeName();

  public abstract AgentType getAgentType();

  public abstract boolean isForceAgentRegistrationConfig();

  public abstract ReregisterNodeTicket getReregisterNodeTicket();

  public abstract String getMachineID();

  public abstract String getNodeID();

  /**
   * Paired with initializeSystemAgent, which takes two strings and is the only method that sets up
   * initialization.
   */
  public abstract boolean hasInitializationInfo();

  public abstract void initializeSystemAgent(String paramString1, String paramString2);

  /**
   * No getter shares this name, and getUniqueHostInformation is the only host getter declared.
   */
  public abstract void setHostIdentifyingInfo(String paramString);

  public abstract void setInstallDir(String paramString);

  public abstract void setAgentType(AgentType paramAgentType);

  public abstract void setAgentVersion(String paramString);

  public abstract void setAgentProperties(Map<String, String> paramMap);

  public abstract void setReregisterNodeTicket(ReregisterNodeTicket paramReregisterNodeTicket);

  public abstract void setForceAgentRegistrationConfig(boolean paramBoolean);

  public abstract void setApplicationName(String paramString);

  public abstract void setApplicationComponentName(String paramString);

  public abstract void setApplicationComponentNodeName(String paramString);

  public abstract Set<String> getSetOfApplicationNames();

  /**
   * Declared to throw the javax.xml ParserConfigurationException, so every caller that sets the
   * application name set must catch it or pass it on.
   */
  public abstract void setSetOfApplicationNames(Set<String> paramSet)
    throws ParserConfigurationException;

  public abstract IHttpExecutionResponse sendRequest();

  public abstract String getAccountKey();
}
