/*
 * Declares the data carried by an agent's network-visibility configuration request to the
 * controller, as paired get/set accessors on top of IAgentControllerRequest. The request holds
 * flow-group registrations and their response, active and deleted flow-group ids, IP metadata
 * registrations, agent info and configuration, and configuration actions with their statuses.
 * Boolean flags mark whether the request is a registration, whether registration is required,
 * whether it asks for agent info, and whether monitoring is disabled.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgent;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfigAction;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfigActionStatus;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfigActionType;
import com.appdynamics.netviz.api.dto.agentconfig.NetVizAgentConfiguration;
import com.appdynamics.netviz.api.dto.metadata.FlowGroupsRegistrationRequest;
import com.appdynamics.netviz.api.dto.metadata.FlowGroupsRegistrationResponse;
import com.appdynamics.netviz.api.dto.metadata.NetVizIPMetadata;

import java.util.Collection;
import java.util.Map;

public interface INetVizControllerConfigurationRequest extends IAgentControllerRequest
{
    static final String NETVIZ_AGENT_CONFIGURATION_SUFFIX_JAVA = "netvizagentconfiguration";
    /**
     * Derived from the Java suffix, so its value is "netvizagentconfiguration_PB_"; renaming the
     * first constant changes both.
     */
    static final String NETVIZ_AGENT_CONFIGURATION_SUFFIX_PROTOBUF = NETVIZ_AGENT_CONFIGURATION_SUFFIX_JAVA + "_PB_";

    FlowGroupsRegistrationResponse getFlowGroupsRegistrationsResponse();
    void setFlowGroupsRegistrationsResponse(FlowGroupsRegistrationResponse flowGroupsRegistrationResponse);

    void setActiveFlowGroupRequests(Collection<Long> activeFlowGroups);
    Collection<Long> getActiveFlowGroupRequests();

    Collection<FlowGroupsRegistrationRequest> getFlowGroupsRegistrationRequests();
    void setFlowGroupsRegistrationRequests(Collection<FlowGroupsRegistrationRequest> flowGroupsRegistrationRequests);

    NetVizAgent getAgentInfo();
    void setAgentInfo(NetVizAgent agentInfo);

    void setIPMetadataRegistrationRequests(Collection<NetVizIPMetadata> ipMetadataRegistrationRequests);
    Collection<NetVizIPMetadata> getIPMetadataRegistrationRequests();
    
    /**
     * Keyed by action type, so the map holds at most one action per type.
     */
    Map<NetVizAgentConfigActionType, NetVizAgentConfigAction> getAgentConfigActions();
    void setAgentConfigActions(Map<NetVizAgentConfigActionType, NetVizAgentConfigAction> configActions);
    
    NetVizAgentConfiguration getAgentConfiguration();
    void setAgentConfiguration(NetVizAgentConfiguration agentConfiguration);

    boolean isMonitoringDisabled();
    /**
     * The setter reuses the getter's name and differs only by its boolean parameter, so
     * implementations and callers set the flag by calling isMonitoringDisabled(true or false).
     */
    void isMonitoringDisabled(boolean disabled);
    
    void setAgentId(long agentId);
    long getAgentId();

    /**
     * Statuses are keyed by a long id rather than by action type, unlike the action map above.
     */
    Map<Long, NetVizAgentConfigActionStatus> getConfigActionStatus();
    void setConfigActionStatus(Map<Long, NetVizAgentConfigActionStatus> configActionStatus);

    boolean isRegistrationRequest();
    void setRegistrationRequest(boolean registration);

    boolean isRegistrationRequired();
    /**
     * Sets the flag that isRegistrationRequired returns, whatever the parameter is named.
     */
    void setRegistrationRequired(boolean resetRequired);
    
    boolean isAgentInfoRequest();
    void setAgentInfoRequest(boolean netvizAgentInfoRequest);
    
    Collection<Long> getDeletedFlowGroupIds();
    void setDeletedFlowGroupIds(Collection<Long> deletedFlowIds);
}
