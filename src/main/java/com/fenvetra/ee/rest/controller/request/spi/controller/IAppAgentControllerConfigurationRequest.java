/*
 * Defines the request an app agent sends to fetch its configuration, combining the agent
 * configuration request with the agent controller request. Getters read what the agent reported,
 * such as its identity, names, versions, JVM details and the timestamps of configuration it
 * already holds. Setters fill in the reply. Most timestamp getters sit beside a setter for the
 * same kind of configuration, such as data gatherers, info points, custom exit points, cache,
 * memory and service endpoints.
 */
package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.EUMConfiguration;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ProcessSnapshotNodeRequest;
import com.fenvetra.ee.rest.controller.request.AppAgentExitCallInfo;
import com.fenvetra.ee.rest.controller.request.AppAgentOperationInfo;
import com.fenvetra.ee.rest.controller.request.ApplicationDiagnosticDataInfo;
import com.fenvetra.ee.rest.controller.request.AsyncTransactionConfigs;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.rest.controller.request.CacheConfigurationInfo;
import com.fenvetra.ee.rest.controller.request.CustomExitPointDefinitons;
import com.fenvetra.ee.rest.controller.request.DataGathererConfigs;
import com.fenvetra.ee.rest.controller.request.InfoPointGathererConfigs;
import com.fenvetra.ee.rest.controller.request.LatestConfigChangeInfo;
import com.fenvetra.ee.rest.controller.request.MachinesIPPortConfig;
import com.fenvetra.ee.rest.controller.request.MemoryConfigurationInfo;
import com.fenvetra.ee.rest.controller.request.TransactionMatchPointConfigurations;
import com.fenvetra.ee.rest.controller.request.spi.IAppAgentConfigurationRequest;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IAppAgentControllerConfigurationRequest extends IAppAgentConfigurationRequest, IAgentControllerRequest {

    boolean isComponentNodeSet();

    long getIPConfigurationTimeStamp();

    /**
     * Takes the machine IP and port rules together with an upgrade flag.
     */
    void setIPConfig(MachinesIPPortConfig rulesMap, boolean upgrade);

    /**
     * Reads the exit call info from the request; the reply is set below with the same type.
     */
    AppAgentExitCallInfo getExitCallInfoRequest();

    void setExitCallInfoResponse(AppAgentExitCallInfo exitCallInfo);

    long getTransactionConfigurationTimeStamp();

    void setMatchPointConfigurations(TransactionMatchPointConfigurations transactionMatchPointConfigurations);

    void setBTIDsForOnDemandSnapshotCollection(Collection<Long> btsForOnDemandSnapshotCollection);

    /**
     * Takes four identifying strings: a unique host identifier plus the application, tier and node
     * names.
     */
    void initializeAppAgent(String uniqueHostIdentifier, String applicationName, String tierName,
                            String nodeName);

    void setReregisterAppAgent();

    String getUniqueHostInformation();

    String getInstallDir();

    String getJVMInfo();

    String getMachineInfo();

    String getApplicationName();

    String getApplicationComponentName();

    String getApplicationComponentNodeName();

    AgentType getAgentType();

    boolean isForceAgentRegistrationConfig();

    String getAgentVersion();

    String getServerVersion();

    long getBTSLAConfigTimestamp();

    long getBTSLAConfigNonOriginatingTimestamp();

    void setBTConfiguration(BTConfigurations btConfigurations);

    void setNonOriginatingBTConfiguration(BTConfigurations btConfigurations);

    void setApplicationConfiguration(ApplicationConfiguration applicationConfiguration);

    /**
     * Redeclares Object.toString, which every implementation already has, so it adds nothing
     * implementers must provide.
     */
    public String toString();

    long getDataGathererConfigTimestamp();

    void setDataGathererConfigurations(DataGathererConfigs dataGathererConfigs);

    long getInfoPointGathererConfigTimestamp();

    void setInfoPointGathererConfigurations(InfoPointGathererConfigs infoPointGathererConfigs);

    /**
     * Takes a nested map: each outer Long key maps to an inner map from Long keys to strings.
     */
    void setBTRuleSnapshotInfo(Map<Long, Map<Long, String>> btSnapshotRuleInfos);

    int getNumberOfLicenseUnits();

    long getCustomExitPointDefTimestamp();

    void setCustomExitPointDefinitions(CustomExitPointDefinitons customExitPointDefinitons);

    long getCacheConfigurationInfoTimestamp();

    long getMemoryConfigurationInfoTimestamp();

    void setCacheConfigurationInfo(CacheConfigurationInfo cacheConfigurationInfo);

    void setMemoryConfigurationInfo(MemoryConfigurationInfo memoryConfigurationInfo);

    long getApplicationDiagnosticDataInfoTimestamp();

    void setApplicationDiagnosticDataInfo(
            ApplicationDiagnosticDataInfo appAgentDiagnosisDataInfo);

    void setAppAgentOperationInfo(AppAgentOperationInfo appAgentOperationInfo);

    /**
     * Returns the operation status for each operation, keyed by a Long id.
     */
    Map<Long, AppAgentOperationStatus> getAppAgentOperationStatus();

    /**
     * The set of Long ids arrives wrapped in LatestConfigChangeInfo, which is also the type used
     * for analytics-enabled business transactions below.
     */
    void setBackgroundTransactions(LatestConfigChangeInfo<Set<Long>> backgroundTransactions);

    void setTransactions(Collection<BusinessTransaction> transactions);

    String[] getVmStartupOptions();

    NameValuePair[] getVmSystemProperties();

    NameValuePair[] getEnvironmentVariables();

    NameValuePair[] getNodeMetaInfo();

    String getNodeUniqueId();

    /**
     * Values are untyped Object arrays, so the caller and the implementation must agree on what
     * each element holds.
     */
    void setOnDemandDiagnosticSessions(Map<Long, Object[]> onDemandDiagnosticSessions);

    void setUnResolvedBackendCallInfosMap(Map<Long, NodeResolutionInfo> backendCallResolutionInfosMap);

    /**
     * Each String key maps to a set of Long ids of deleted entities.
     */
    void setDeletedEntities(Map<String, Set<Long>> deletedEntities);

    String[] getJMXDomains();

    /**
     * This setter and setUpdatedJMXConfig below take the same array type, so the choice of method
     * is what tells the two apart.
     */
    void setJMXConfig(JMXMetricRule[] jmxMetricConfigs);

    void setUpdatedJMXConfig(JMXMetricRule[] jmxMetricConfigs);

    boolean isReuseNodeName();

    String getNodeNamePrefix();

    void setServerId(String serverId);

    void setVendorId(String profileInJVM);

    void setAccountEdition(String accountEditionFromAgent);

    void setControllerVersion(String controllerVersion);

    void setControllerProfile(String controllerRunningProfile);

    void setEUMConfiguration(EUMConfiguration eumMetaData);

    void setAccountProfile(AccountProfile accountProfile);

    long getAccountProfileTimestamp();

    void setThreadTasks(Collection<ApplicationDiagnosticData> threadTasks);

    void setStopAgentFromReporting(boolean stopAgentFromReporting);

    boolean isStopAgentFromReporting();

    void setMaxMetricNameLength(int controllerMetricNameLimit);

    void setServiceEndPointDefinitions(ServiceEndpointDefinition[] serviceEndpointDefinitions);

    long getServiceEndPointConfigurationsTimeStamp();

    void setServiceEndpointMatchConfigs(ServiceEndpointMatchConfig[] serviceEndpointMatchConfigs);

    void setHotspotConfiguration(String hotspotConfig);

    String getHotspotConfiguration();

    /**
     * Hotspot configuration is the only part here with both a setter and a getter for its value
     * and for its timestamp.
     */
    void setHotspotConfigurationTimeStamp(long timestamp);

    long getHotspotConfigurationTimeStamp();

    void setProcessSnapshotRequests(ProcessSnapshotNodeRequest[] snapshotNodeRequests);

    /**
     * The account and controller GUIDs each have a setter and a matching getter.
     */
    void setAccountGUID(String accountGUID);

    String getAccountGUID();

    void setControllerGUID(String controllerGUID);

    String getControllerGUID();

    void setAnalyticsEnabledBTs(LatestConfigChangeInfo<Set<Long>> analyticsEnabledBtConfigInfo);

    void setCrossAppResolutionEnabled(boolean crossAppResolutionEnabled);

    void setDiscoveredBTLimit(int discoveredBTLimit);

    void setAnalyticsDataGathererConfigurations(
            DataGathererConfigs analyticsDataGathererConfigurations);

    /**
     * Get timestamp for analytics data gatherer configuration
     */
    long getAnalyticsDataGathererConfigTimestamp();

    void setAgentDisabled(boolean disabled);

    void setAsyncTransactionConfigs(AsyncTransactionConfigs asyncTransactionConfigs);

    long getAsyncTransactionConfigChangeTimeStamp();

    /**
     * This setting and the two below are passed as raw byte arrays, and this interface does not
     * say how their contents are encoded.
     */
    void setMdsBasedNamingConfiguration(byte[] mdsBasedNamingConfiguration);

    void setAutoDiscoveryBackendConfig(byte[] autoDiscoveryBackendConfig);

    long getAutoDiscoveryBackendConfigTimestamp();

    /**
     * Returns the feature flags described by AgentSupportedFeatures, whose NONE instance has every
     * flag false.
     */
    AgentSupportedFeatures getAgentSupportedFeatures();

    void setTransactionMatchPointConfig(byte[] transactionMatchPointConfig);
}
