/*
 * Declares the local EJB contract for the agents the controller knows about (app server, machine
 * and DB agents) and for their hierarchical configuration. Configuration is addressed either by a
 * HierarchicalConfigKey or by a numeric id, and can be read with fallback to parent entities,
 * updated one property at a time, copied, pushed down to descendants or deleted. It also covers
 * enabling and disabling agents for entities and flagging DB agents for re-registration. Every
 * method declares the checked ServerException, so every caller must catch it or declare it.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.AgentConfiguration;
import com.fenvetra.ee.controller.api.dto.AgentDiagnosticStats;
import com.fenvetra.ee.controller.api.dto.AppServerAgent;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.HierarchicalConfigKey;
import com.fenvetra.ee.controller.api.dto.MachineAgent;
import com.fenvetra.ee.controller.api.dto.Property;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.dbmon.DBAgent;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Being a local business interface, it can only be injected or looked up by components in the same
 * application through the container's local view, not called remotely.
 */
@Local
public interface IAgentManager {

    /**
     * Looks up by node id, the same id that isNodeMonitoringDisabled takes, rather than by an
     * agent id.
     */
    AppServerAgent getAppServerAgentByNodeId(long nodeId) throws ServerException;

    /**
     * Neither this nor getMachineAgents takes an application, tier or time-range argument, the
     * same as getDBAgents, whose javadoc says it returns all DB agents.
     */
    AppServerAgent[] getAppServerAgents() throws ServerException;

    MachineAgent[] getMachineAgents() throws ServerException;

    /**
     * Returns all DB agents
     *
     * @return
     * @throws ServerException
     */
    DBAgent[] getDBAgents() throws ServerException;

    /**
     * Diagnostic stats of the agent for the given entity over the given time range
     *
     * @param config
     * @param timeRange
     * @return
     * @throws ServerException
     */
    AgentDiagnosticStats getAgentDiagnosticStats(EntityDefinition config, TimeRangeSpecifier timeRange) throws ServerException;

    /**
     * Updates the agent configuration represented by AgentConfiguration Object.
     *
     * @param newConfig
     * @return
     * @throws ServerException
     */
    AgentConfiguration updateAgentConfiguration(AgentConfiguration newConfig) throws ServerException;

    /**
     * Scoped by application id alone and returns an EntityDefinition array. updateAgentProperty
     * below instead targets a single HierarchicalConfigKey and reports back only a boolean.
     */
    EntityDefinition[] updateAgentPropertyForAllNodes(long appId, Property property) throws ServerException;

    /**
     * Apart from a thrown ServerException, the boolean is the only outcome this signature gives
     * back to the caller.
     */
    boolean updateAgentProperty(HierarchicalConfigKey configKey, Property property) throws ServerException;

    /**
     * This will copy all the properties from one config to the other.
     * It will over write any previous properties.
     *
     * @param srcKey
     * @param destKey
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    void copyAgentConfiguration(HierarchicalConfigKey srcKey, HierarchicalConfigKey destKey) throws ServerException;

    /**
     * Configuration set for this entity will be replicated for all the descendants of this entity.
     * All other configuration for the descendants will be removed
     *
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    void overrideChildrenAgentConfiguration(HierarchicalConfigKey configKey) throws ServerException;

    /**
     * Deletes custom configuration mapped to this configKey
     *
     * @param configKey
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    void deleteAgentConfigurationByKey(HierarchicalConfigKey configKey) throws ServerException;

    /**
     * Deletes a custom configuration, resetting it to the default one
     *
     * @param configId
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    void deleteAgentConfigurationById(long configId) throws ServerException;

    /**
     * Looks for the first configuration available for the specified entity and its parent entities.
     * If no configuration is defined for the specified entity-level, default values are retrieved
     *
     * @param config
     * @param returnDefaultIfParentNull
     * @return an instance of AgentConfiguration
     * @throws ServerException
     */
    AgentConfiguration getAgentConfiguration(HierarchicalConfigKey config, boolean returnDefaultIfParentNull) throws ServerException;

    /**
     * Returns every summary configuration for one application id at once. getAgentConfiguration,
     * by contrast, resolves one HierarchicalConfigKey and may fall back to parents or defaults.
     */
    AgentConfiguration[] getAllSummaryAgentConfigurationsUnderApplication(long appId) throws ServerException;


    /**
     * Toggle Agent Enable
     *
     * @param toEnable
     * @param idList
     * @param entityType
     * @param includeChildren
     * @throws ServerException
     */
    void toggleAgentEnableForEntities(boolean toEnable, long[] idList, EntityType entityType, boolean includeChildren) throws ServerException;

    /**
     * Check node enabled status
     *
     * @param nodeId
     * @return
     * @throws ServerException
     */
    boolean isNodeMonitoringDisabled(long nodeId) throws ServerException;

    /**
     * Set property 'agent-disabled' to all agents of applications
     *
     * @param appIds
     * @param isEnabled true - enable, false - disable
     * @throws ServerException
     */
    void setAgentDisabledPropertyOnAllAgentsOfApplications(long[] appIds, boolean isEnabled) throws ServerException;

    /**
     * Given a set of DBAgentIds, request them to re-register with the server
     *
     * @param dbAgentIds
     * @throws ServerException
     */
    void requestDBAgentReregistration(long... dbAgentIds) throws ServerException;

    /**
     * Given a DBAgentId, determine if it should re-register w/ the Controller
     *
     * @param dbAgentId
     * @return
     * @throws ServerException
     */
    boolean isDBAgentReRegistrationRequested(long dbAgentId) throws ServerException;
}
