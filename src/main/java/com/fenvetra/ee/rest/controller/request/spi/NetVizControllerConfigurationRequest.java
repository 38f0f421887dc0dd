/*
 * Carries NetViz agent configuration data in a binary controller request and stores each value in
 * the inherited payload map under a fixed string key. Each setter puts a value under its key, and
 * the matching getter reads it back with a cast, so an object getter returns null before any set.
 * The boolean flags read false when absent, while getAgentId goes through extractLongValue and
 * unboxes the result. Constructors read an existing HTTP response or servlet request, build an
 * outgoing request to a controller host and port, or take only a logger.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgent;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfigAction;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfigActionStatus;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfigActionType;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfiguration;
import com.appdynamics.netviz.api.dto.metadata.FlowGroupsRegistrationRequest;
import com.appdynamics.netviz.api.dto.metadata.FlowGroupsRegistrationResponse;
import com.appdynamics.netviz.api.dto.metadata.NetVizIPMetadata;
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.ABinaryControllerRequest;
import com.fenvetra.ee.rest.controller.request.spi.controller.INetVizControllerConfigurationRequest;
import com.fenvetra.ee.transactiondefinition.config.xml.netviz.NetVizConfigTagNames;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;

import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class NetVizControllerConfigurationRequest extends ABinaryControllerRequest
  implements INetVizControllerConfigurationRequest, NetVizConfigTagNames
{
  public NetVizControllerConfigurationRequest(IHttpExecutionResponse response, ILogger logger)
    throws ResponseReadException
  {
    // Declares ResponseReadException because the superclass constructor can raise it while it
    // reads the response.
    super(response, logger);
  }

  public NetVizControllerConfigurationRequest(ILogger logger, String controllerHost, int port, String machineId)
  {
    super(controllerHost, port, machineId, logger);
    // Only this outgoing constructor appends the endpoint path. It runs after super has set the
    // inherited url, so a base url U becomes U + "/netvizagentconfiguration".
    url = (url + "/" + "netvizagentconfiguration");
  }

  public NetVizControllerConfigurationRequest(HttpServletRequest httpRequest, ILogger logger) throws RequestReadException
  {
    // Reads the request from an incoming servlet request. RequestReadException can come only from
    // the super call.
    super(httpRequest, logger);
  }

  public NetVizControllerConfigurationRequest(ILogger logger) throws RequestReadException
  {
    // This logger-only constructor declares RequestReadException, which can come only from
    // super(logger).
    super(logger);
  }

  public Map<String, Object> getPayload()
  {
    // Returns the payload field itself, so any change the caller makes to it is seen by every
    // getter below.
    return this.payload;
  }

  public FlowGroupsRegistrationResponse getFlowGroupsRegistrationsResponse()
  {
    // The cast is checked only at read time, so a wrong type stored under this key fails here with
    // ClassCastException rather than at put.
    return (FlowGroupsRegistrationResponse)this.payload.get("NETVIZ_FLOWGROUPS_REG_RESPONSE");
  }

  public void setFlowGroupsRegistrationsResponse(FlowGroupsRegistrationResponse flowgroupsRegistrationResponse) {
    this.payload.put("NETVIZ_FLOWGROUPS_REG_RESPONSE", flowgroupsRegistrationResponse);
  }

  public void setActiveFlowGroupRequests(Collection<Long> flowgroupIDs) {
    this.payload.put("NETVIZ_ACTIVE_FLOWGROUPS", flowgroupIDs);
  }

  public Collection<Long> getActiveFlowGroupRequests() {
    // A raw Collection cast does not check elements, so a non-Long element fails only when the
    // caller uses it.
    return (Collection)this.payload.get("NETVIZ_ACTIVE_FLOWGROUPS");
  }

  public Collection<FlowGroupsRegistrationRequest> getFlowGroupsRegistrationRequests() {
    return (Collection)this.payload.get("NETVIZ_FLOWGROUPS_REG_REQUEST");
  }

  public void setFlowGroupsRegistrationRequests(Collection<FlowGroupsRegistrationRequest> flowgroupsRegistrationRequests) {
    this.payload.put("NETVIZ_FLOWGROUPS_REG_REQUEST", flowgroupsRegistrationRequests);
  }

  public NetVizAgent getAgentInfo() {
    return (NetVizAgent)this.payload.get("NETVIZ_AGENT_METADATA");
  }

  public void setAgentInfo(NetVizAgent newValue) {
    this.payload.put("NETVIZ_AGENT_METADATA", newValue);
  }

  public void setIPMetadataRegistrationRequests(Collection<NetVizIPMetadata> ipMetadataRegistrationRequests)
  {
    this.payload.put("IP_METADATA", ipMetadataRegistrationRequests);
  }

  public Collection<NetVizIPMetadata> getIPMetadataRegistrationRequests() {
    return (Collection)this.payload.get("IP_METADATA");
  }

  public Map<NetVizAgentConfigActionType, NetVizAgentConfigAction> getAgentConfigActions() {
    return (Map)this.payload.get("NETVIZ_AGENT_CONFIG_ACTION");
  }

  public void setAgentConfigActions(Map<NetVizAgentConfigActionType, NetVizAgentConfigAction> actionMap) {
    this.payload.put("NETVIZ_AGENT_CONFIG_ACTION", actionMap);
  }

  public NetVizAgentConfiguration getAgentConfiguration() {
    return (NetVizAgentConfiguration)this.payload.get("NETVIZ_AGENT_CONFIGURATION");
  }

  public void setAgentConfiguration(NetVizAgentConfiguration agentConfiguration) {
    this.payload.put("NETVIZ_AGENT_CONFIGURATION", agentConfiguration);
  }

  public boolean isMonitoringDisabled() {
    // A missing key gives null, which maps to false. For example, a payload without
    // MONITORING_DISABLED makes this return false.
    Boolean val = (Boolean)this.payload.get("MONITORING_DISABLED");
    if (val != null) {
      return val.booleanValue();
    }
    return false;
  }

  /**
   * This overload with the is-prefix is the setter. It stores the flag boxed under the same key
   * the getter reads.
   */
  public void isMonitoringDisabled(boolean newValue) {
    this.payload.put("MONITORING_DISABLED", Boolean.valueOf(newValue));
  }

  public void setAgentId(long newValue) {
    this.payload.put("AGENT_ID", Long.valueOf(newValue));
  }

  public long getAgentId() {
    // Unboxes the result of extractLongValue, so if that call returns null for a missing AGENT_ID,
    // this throws NullPointerException.
    return extractLongValue("AGENT_ID").longValue();
  }

  public Map<Long, NetVizAgentConfigActionStatus> getConfigActionStatus() {
    return (Map)this.payload.get("CONFIG_STATUS");
  }

  public void setConfigActionStatus(Map<Long, NetVizAgentConfigActionStatus> configStatusById) {
    this.payload.put("CONFIG_STATUS", configStatusById);
  }

  public boolean isRegistrationRequest() {
    // Same absent-means-false pattern as the monitoring flag, here for REGISTRATION_REQUEST.
    Boolean val = (Boolean)this.payload.get("REGISTRATION_REQUEST");
    if (val != null) {
      return val.booleanValue();
    }
    return false;
  }

  public void setRegistrationRequest(boolean newValue) {
    this.payload.put("REGISTRATION_REQUEST", Boolean.valueOf(newValue));
  }

  public boolean isRegistrationRequired() {
    // An absent REGISTRATION_REQUIRED key also reads as false, so a fresh payload never reports
    // that registration is required.
    Boolean val = (Boolean)this.payload.get("REGISTRATION_REQUIRED");
    if (val != null) {
      return val.booleanValue();
    }
    return false;
  }

  public void setRegistrationRequired(boolean newValue) {
    this.payload.put("REGISTRATION_REQUIRED", Boolean.valueOf(newValue));
  }

  public boolean isAgentInfoRequest() {
    // The key string differs from the method name, and setAgentInfoRequest writes the same key, so
    // both must change together.
    Boolean val = (Boolean)this.payload.get("AGENT_METADATA_UPDATE_REQUESTED_BY_CONTROLLER");
    if (val != null) {
      return val.booleanValue();
    }
    return false;
  }

  public void setAgentInfoRequest(boolean newValue) {
    this.payload.put("AGENT_METADATA_UPDATE_REQUESTED_BY_CONTROLLER", Boolean.valueOf(newValue));
  }

  protected String getName() {
    // Returns a fixed label for this request kind.
    return "netviz config data";
  }

  public Collection<Long> getDeletedFlowGroupIds() {
    // Returns null until setDeletedFlowGroupIds has stored a collection under this key.
    return (Collection)this.payload.get("NETVIZ_DELETED_FLOWGROUP_IDS");
  }

  public void setDeletedFlowGroupIds(Collection<Long> flowgroupIDs)
  {
    this.payload.put("NETVIZ_DELETED_FLOWGROUP_IDS", flowgroupIDs);
  }
}
