/*
 * Defines a per-node configuration exchange between an app agent and the controller. Most config
 * sections appear as a setter taking a long timestamp beside a getter that returns the section's
 * typed object, for example setDataGathererConfigTimestamp with getDataGathererConfigurations. A
 * few sections instead have value setters or read back their timestamps too. Identity,
 * registration flags and VM details are set with plain setters, and getPayload and setPayload
 * expose the underlying String-keyed map directly. Flag methods such as markComplete and
 * markEphemeral take no argument, so the interface can set those states but offers no way to clear
 * them.
 */
package com.fenvetra.ee.rest.controller.request.spi;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.InstrumentationLevel;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.AnalyticsBTTypeConversionConfigs;
import com.fenvetra.ee.controller.api.dto.AnalyticsConfig;
import com.fenvetra.ee.controller.api.dto.AnalyticsDynamicServiceConfig;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.EUMConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointDefinition;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointMatchConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.federation.FederationFriendsConfig;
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
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.rest.controller.request.InfoPointGathererConfigs;
import com.fenvetra.ee.rest.controller.request.LatestConfigChangeInfo;
import com.fenvetra.ee.rest.controller.request.MachinesIPPortConfig;
import com.fenvetra.ee.rest.controller.request.MemoryConfigurationInfo;
import com.fenvetra.ee.rest.controller.request.NodeProperties;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface IAppAgentConfigurationRequest extends IAgentRequest {

	/**
	 * The IP config timestamp setter sits beside getBinaryIPConfig, which returns the typed
	 * MachinesIPPortConfig; getIPConfig below is marked deprecated.
	 */
	public void setIPConfigurationTimeStamp(long timeStamp);
	public MachinesIPPortConfig getBinaryIPConfig();

    @Deprecated
	public String getIPConfig();

    /**
     * Exit call info goes out through the setter and comes back through a separate response
     * getter, so the two need not be the same object.
     */
    public void setExitCallInfoRequest(AppAgentExitCallInfo exitCallInfoRequest);
    public AppAgentExitCallInfo getExitCallInfoResponse();

	/**
	 * Takes a single transaction timestamp for this node, whereas IAppWideConfigurationRequest
	 * takes these timestamps in a map keyed by tier name.
	 */
	public void setTransactionConfigurationTimeStamp(long timeStamp);

	public String getMatchPointConfigurations();

	public Set<ExcludedBT> getBTNameExcludes();

	public String getMachineID();

    public String getComponentID();

	public String getApplicationID();
    public void setApplicationID(String applicationId);

	public String getServerID();
	
	public String getVendorId();

    /**
     * Redeclares the account key getter of IAgentRequest without changing its signature.
     */
    @Override
    public String getAccountKey();

    // Configuration related
    public boolean isFullConfigUpdateRequested();
    /**
     * Takes no argument, so through this interface the full-update flag can be raised but not
     * lowered; the same holds for setInitialAgentRegistrationAttempt.
     */
    public void setFullConfigUpdateRequested();
    public boolean isAppAgentReregistrationRequested();
    public ReregisterNodeTicket getReregisterNodeTicket();
    public void setReregisterNodeTicket(ReregisterNodeTicket reregisterNodeTicket);
    public void setInitialAgentRegistrationAttempt();
    public boolean isInitialAgentRegistrationAttempt();
    public boolean hasInitializationInfo();

    /**
     * Sets host name and host id together in one call.
     */
    public void setHostIdentifyingInfo(String hostName, String hostId);
    public void setInstallDir(String installDir);
    public void setApplicationName(String applicationName);
	public void setApplicationComponentName(String applicationComponentName);
	public void setApplicationComponentNodeName(String applicationComponentNodeName);
    public void setAgentType(AgentType agentType);
	public void setForceAgentRegistrationConfig(boolean forceAgentRegistrationConfig);
    public void setAgentVersion(String agentVersion);
    public void setServerVersion(String serverVersion);

    // non-tier-specific BT Config fields
    public void setBTConfigTimestamp(long timeStamp);
	/**
	 * Originating and non-originating BT configurations have separate timestamp setters, and
	 * getBTConfigurations and getNonOriginatingBTConfiguration return them as two BTConfigurations
	 * values.
	 */
	public void setBTConfigNonOriginatingTimestamp(long timeStamp);
	public BTConfigurations getBTConfigurations();
	public BTConfigurations getNonOriginatingBTConfiguration();


	// non-tier-specific Application Config fields
	public ApplicationConfiguration getApplicationConfiguration();
	/**
	 * Unlike most sections, the application config timestamp also has a getter, as do the
	 * operation info, background transaction, JMX, analytics, federation and hotspot timestamps.
	 */
	public void setApplicationConfigTimestamp(long timeStamp);
    public long getApplicationConfigTimestamp();

    public NodeProperties getNodeProperties();
    public void setNodeProperties(NodeProperties nodeProperties);

    public void setDataGathererConfigTimestamp(long timeStamp);
	public DataGathererConfigs getDataGathererConfigurations();

    public void setInfoPointGathererConfigTimestamp(long timeStamp);
	public InfoPointGathererConfigs getInfoPointGathererConfigurations();

	public ErrorConfiguration getErrorConfig();
	public StallConfiguration getStallConfig();
	public InstrumentationLevel getInstrumentationLevel();


	public void setCustomExitPointDefTimestamp(long timeStamp);
	public CustomExitPointDefinitons getCustomExitPointDefinitons();
    public void setCacheConfigurationInfoTimestamp(long timeStamp);

    public void setMemoryConfigurationInfoTimestamp(long timeStamp);

    public CacheConfigurationInfo getCacheConfigurationInfo();
    public MemoryConfigurationInfo getMemoryConfigurationInfo();
    public ApplicationDiagnosticDataInfo getApplicationDiagnosticDataInfo();

    public AppAgentOperationInfo getAppAgentOperationInfo();
	public void setAppAgentOperationInfoTimestamp(long timeStamp);
    public long getAppAgentOperationInfoTimestamp();
	/**
	 * Takes a map from a Long key to an AppAgentOperationStatus, so several results travel in one
	 * call.
	 */
	public void setAppAgentOperationStatus(Map<Long,AppAgentOperationStatus> results);

    /**
     * Returns a two-level map, Long to Long to String[], so each outer key can carry several inner
     * entries, each holding a string array.
     */
    public Map<Long, Map<Long, String[]>> getBTRuleDiagnosticSessions();

    /**
     * Background transactions come wrapped in LatestConfigChangeInfo of Long sets, the same
     * wrapper used for the analytics and log GUID injection BT sets; their timestamp setter sits
     * further down.
     */
    public LatestConfigChangeInfo<Set<Long>> getBackgroundTransactions();
    public long getBackgroundTransactionsTimestamp();

	public Map<Long,NodeResolutionInfo> getUnResolvedBackendCallInfosMap();
	public Collection<BusinessTransaction> getBusinessTransactions();
	public void setBackgroundTransactionsTimestamp(long backgroundTransactionsTimestamp);

    /**
     * Values are untyped Object arrays, so callers must know the element layout for each Long key.
     */
    public Map<Long, Object[]> getOnDemandDiagnosticSessions();
	/**
	 * The VM and environment details use String and NameValuePair arrays, and each has its own
	 * setter with no getter here.
	 */
	public void setVmStartupOptions(String[] vmStartupOptions);
	public void setVmSystemProperties(NameValuePair[] vmSystemProperties);
	public void setEnvironmentVariables(NameValuePair[] environmentVariables);
    public void setNodeMetaInfo(NameValuePair[] nodeMetaInfo);
    public Map<String, Set<Long>> getDeletedEntities();

    public void setJMXConfigTimeStamp(long timeStamp);
    public long getJMXTimeStamp();
    /**
     * JMX domains go in as a String array, and two getters, getJMXConfig and getUpdatedJMXConfig,
     * return JMXMetricRule arrays alongside the JMX timestamp pair.
     */
    public void setJMXDomains(String[] jmxDomains);
    public JMXMetricRule[] getJMXConfig();
    public JMXMetricRule[] getUpdatedJMXConfig();

	public void setReuseNodeName(String value);
	public String getAccountEdition();
	public String getControllerVersion();
	public String getControllerProfile();
	/**
	 * Has no access modifier, yet interface members are implicitly public like the ones marked
	 * public; the same applies to markComplete, markEphemeral and the other unmarked methods.
	 */
	EUMConfiguration getEUMConfiguration();
	void setAccountProfileTimestamp(long timeStamp);
	AccountProfile getAccountProfile();

    public Map<String,Object> getPayload();
    public void setPayload(Map<String,Object> payload);

    public Collection<ApplicationDiagnosticData> getThreadTasks();

    public void setAutoResolution(boolean autoResolution);
    public boolean isAutoResolution();

    /**
     * These are two plain reads with no paired setter or timestamp: a stop-reporting flag and an
     * int limit on metric name length.
     */
    public boolean isStopAgentFromReporting();
    public int getMaxMetricNameLength();

    public void setServiceEndPointConfigurationsTimeStamp(long timeStamp);
    public ServiceEndpointDefinition[] getServiceEndPointDefinitions();
    public ServiceEndpointMatchConfig[] getServiceEndpointMatchConfigs();

    public ProcessSnapshotNodeRequest[] getProcessSnapshotRequests();
    public long getServiceEndPointConfigurationsTimeStamp();
    public void setProcessSnapshotRequestsTimeStamp(long timeStamp);

    /**
     * Passes the hotspot configuration as a String, with a full set of value and timestamp getters
     * and setters.
     */
    public void setHotspotConfiguration(String hotspotConfiguration);
    public String getHotspotConfiguration();
    public void setHotspotConfigurationTimeStamp(long timeStamp);
    public long getHotspotConfigurationTimeStamp();
    public long getProcessSnapshotRequestsTimeStamp();

    public String getAccountGUID();
    public String getControllerGUID();

    public void setAnalyticsConfig(AnalyticsConfig analyticsConfig);
    public AnalyticsConfig getAnalyticsConfig();
    public long getAnalyticsConfigTimestamp();
    public void setAnalyticsConfigTimestamp(long timeStamp);

    /**
     * Federation config has a separate existence flag, set with setFederationConfigExists and read
     * with doesFederationConfigExists, next to the config value and its timestamp.
     */
    public FederationFriendsConfig getFederationConfig();
    public void setFederationConfig(FederationFriendsConfig federationConfig);
    public long getFederationConfigTimestamp();
    public void setFederationConfigTimestamp(long timeStamp);
    public void setFederationConfigExists(boolean value);
    public boolean doesFederationConfigExists();

    public AnalyticsDynamicServiceConfig getAnalyticsDynamicServiceConfig();
    public void setAnalyticsDynamicServiceConfig(AnalyticsDynamicServiceConfig analyticsDynamicServiceConfig);
    public long getAnalyticsDynamicServiceConfigTimestamp();
    public void setAnalyticsDynamicServiceConfigTimestamp(long timeStamp);

    public AnalyticsBTTypeConversionConfigs getAnalyticsBTTypeConversionConfig();
    public void setAnalyticsBTTypeConversionConfig(AnalyticsBTTypeConversionConfigs analyticsBTTypeConversionConfig);
    public long getAnalyticsBTTypeConversionConfigTimestamp();
    public void setAnalyticsBTTypeConversionConfigTimestamp(long timeStamp);
	public LatestConfigChangeInfo<Set<Long>> getAnalyticsEnabledBTs();
    public LatestConfigChangeInfo<Set<Long>> getLogGuidInjectionEnabledBTs();
    public void setLogGuidInjectionEnabledBTs(LatestConfigChangeInfo<Set<Long>> logGuidInjectionEnabledBTs);

	public long getAnalyticsEnabledBTsTimestamp();
    public long getLogGuidInjectionEnabledBTsTimestamp();
	public void setAnalyticsEnabledBTsTimestamp(long timeStamp);
    /**
     * The matching getter is getLogGuidInjectionEnabledBTsTimestamp, so the setter and getter
     * names differ.
     */
    public void setLogGuidInjectionTimestamp(long timeStamp);
	public boolean isCrossAppResolutionEnabled();
	public void setBusinessTransactionsTimestamp(long timeStamp);
	public long getBusinessTransactionsTimestamp();

	public int getDiscoveredBTLimit();
	public void setAnalyticsDataGathererConfigTimestamp(long timeStamp);
	public DataGathererConfigs getAnalyticsDataGathererConfigurations();
    public boolean isAgentDisabled();
	public AsyncTransactionConfigs getAsyncTransactionConfigs();

	/**
	 * Takes the async transaction config timestamp as a long; the configs themselves are read
	 * through getAsyncTransactionConfigs.
	 */
	public void setAsyncTransactionConfigChangeTimeStamp(long longValue);

	void markComplete();
    void addOrUpdateSupportedFeatures(Map<String, Boolean> supportedFeatures);
	/**
	 * indicates that this request or response is ephemeral
	 */
	void markEphemeral();
	/**
	 * Reads the state that markEphemeral sets.
	 */
	boolean isEphemeral();
}
