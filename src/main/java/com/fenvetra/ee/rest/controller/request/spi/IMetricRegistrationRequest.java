/*
 * Declares the metric registration request for app agents. Unregistered raw metric identifiers are
 * supplied with their agent type, and sendRequest returns an HTTP execution response. Getters then
 * expose registered metrics as a String-to-String map, invalid metric names, a contextual-logging
 * flag, and the execution output and code.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract interface IMetricRegistrationRequest extends IAppAgentRequest
{
  public abstract IHttpExecutionResponse sendRequest();

  public abstract void setUnregisteredMetrics(List<RawMetricIdentifier> paramList, AgentType paramAgentType);

  public abstract Map<String, String> getRegisteredMetrics();

  public abstract boolean isContextualLoggingEnabled();

  public abstract Set<String> getInvalidMetrics();

  public abstract String getExecutionOutput();

  public abstract int getExecutionCode();
}
