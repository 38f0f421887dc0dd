/*
 * Declares a configuration request that covers several applications in one call and does not
 * extend IAgentRequest. It takes the agent type, version, deployer environment name,
 * per-application timestamps and a stop-reporting flag. sendRequest returns an HTTP execution
 * response, and the configuration is read as a map from application name to AppWideConfiguration.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.rest.controller.request.AgentAppWideConfigurationRequestTimestamps;
import com.fenvetra.ee.rest.controller.request.AppWideConfiguration;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Map;

public abstract interface IMultiAppAppWideConfigurationRequest
{
  public abstract void setAgentType(AgentType paramAgentType);

  public abstract void setAgentVersion(String paramString);

  public abstract IHttpExecutionResponse sendRequest();

  public abstract void setDeployerEnvironmentName(String paramString);

  public abstract boolean hasAgentDeployerConfig();

  public abstract Map<String, AppWideConfiguration> getAppNameVsAppWideConfig();

  /**
   * Takes timestamps keyed by String. The result map from getAppNameVsAppWideConfig also uses
   * String keys.
   */
  public abstract void setAppNameVsTimestamps(Map<String, AgentAppWideConfigurationRequestTimestamps> paramMap);

  public abstract void setStopAgentFromReporting(boolean paramBoolean);

  public abstract boolean isStopAgentFromReporting();
}
