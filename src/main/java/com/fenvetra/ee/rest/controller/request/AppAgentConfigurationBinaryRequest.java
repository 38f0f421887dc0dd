/*
 * Keeps an application agent's configuration exchange with the controller in the string-keyed
 * payload map inherited from the base request: setters put values under fixed keys, and getters
 * read the same keys and cast them back. Instances come from a logger alone, from a logger with
 * controller host, port and machine id, or from an incoming servlet request or HTTP execution
 * response. Each constructor ends by defaulting the agent type to APP_AGENT. The stored agent type
 * decides which language-specific call-graph and error settings setApplicationConfiguration
 * writes, so it must be set first. Flags appear either as Boolean objects or as the string "true".
 */
package com.fenvetra.ee.rest.controller.request;

import javax.xml.parsers.ParserConfigurationException;
import com.fenvetra.ee.agent.AgentAccountInfoStore;
import com.fenvetra.ee.agent.util.SystemInfo;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.InstrumentationLevel;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.AnalyticsBTTypeConversionConfigs;
import com.fenvetra.ee.controller.api.dto.AnalyticsConfig;
import com.fenvetra.ee.controller.api.dto.AnalyticsDynamicServiceConfig;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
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
import com.fenvetra.ee.rest.RequestReadException;
import com.fenvetra.ee.rest.ResponseReadException;
import com.fenvetra.ee.rest.controller.request.spi.controller.AgentSupportedFeatures;
import com.fenvetra.ee.rest.controller.request.spi.controller.IAppAgentControllerConfigurationRequest;
import com.fenvetra.ee.transactiondefinition.config.TransactionConfigXMLConverter;
import com.fenvetra.ee.transactiondefinition.config.xml.AppAgentConfigTagNames;
import com.fenvetra.ee.util.logging.ILogger;
import com.fenvetra.ee.util.spi.IHttpExecutionResponse;
import com.fenvetra.ee.util.xml.XMLWriteException;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * All state lives in the inherited payload map, so the interface accessors are implemented as key
 * reads and writes. The only fields declared here are two key constants and the static back-off
 * helper.
 */
public class AppAgentConfigurationBinaryRequest extends ABinaryControllerRequest implements  AppAgentConfigTagNames, IAppAgentControllerConfigurationRequest
{

    /**
     * Payload key read by getBTRuleDiagnosticSessions. No method of this class writes it, so a
     * value appears only in a payload filled elsewhere, for example through setPayload.
     */
    private static final String BT_RULE_DIAGNOSTIC_SESSIONS = "bt-rule-diagnostic-sessions";

    /**
     * Payload key shared by setOnDemandDiagnosticSessions and getOnDemandDiagnosticSessions, so
     * the getter returns whatever map the setter last stored.
     */
    private static final String ON_DEMAND_DIAGNOSTIC_SESSIONS = "on-demand-diagnostic-sessions";

    /**
     * Static, so one helper serves every instance of this class, and isRequestOverConnectionLimit
     * consults the same object for all of them.
     */
    private static final ConnectionBackOffHelper backOffHelper = new ConnectionBackOffHelper();


    /**
     * Builds the request from a controller's HTTP execution response. The base constructor runs
     * first, so whatever it puts into the payload is present before the app-agent-init flag is
     * checked. The account key is registered only when that flag parses as true. The agent type is
     * defaulted only when none is already stored.
     */
    @SuppressWarnings({"unchecked"})
    public AppAgentConfigurationBinaryRequest(IHttpExecutionResponse response, ILogger logger) throws ResponseReadException {
        super(response, logger);

        // hasInitializationInfo reads the payload, so this check means something only after super
        // has run. An absent flag reads as false and skips registration.
        if (hasInitializationInfo()) {
            registerAccountKey();
        }

        setAgentTypeIfNull(AgentType.APP_AGENT);


    }

    /**
     * Builds the request from an incoming servlet request. Unlike the response constructor, it
     * never registers the account key; it only defaults the agent type.
     */
    @SuppressWarnings({"unchecked"})
    public AppAgentConfigurationBinaryRequest(HttpServletRequest servletRequest, ILogger logger) throws RequestReadException {
        super(servletRequest, logger);
        setAgentTypeIfNull(AgentType.APP_AGENT);

    }


    /**
     * Delegates to the servlet constructor and then assigns the inherited machineId field. That
     * field is separate from the machine-id payload entry, which getMachineID reads and
     * initializeAppAgent writes.
     */
    @SuppressWarnings({"unchecked"})
    public AppAgentConfigurationBinaryRequest(HttpServletRequest servletRequest, String machineId, ILogger logger) throws RequestReadException {
        this(servletRequest, logger);

        this.machineId = machineId;

    }

    /**
     * Pairs the account name held by the AgentAccountInfoStore singleton with this request's own
     * account key, and hands both to the inherited two-argument overload.
     */
    private void registerAccountKey() {
        registerAccountKey(AgentAccountInfoStore.getInstance().getAccountName(), getAccountKey());
    }

    /**
     * Creates an empty outgoing request; the only payload entry set here is the APP_AGENT agent
     * type.
     */
    public AppAgentConfigurationBinaryRequest(ILogger logger) {
        super(logger);
        setAgentTypeIfNull(AgentType.APP_AGENT);

    }

    /**
     * The url left by the base constructor gets the applicationConfiguration path segment appended
     * exactly once per construction, so a url U becomes U/applicationConfiguration.
     */
    public AppAgentConfigurationBinaryRequest(ILogger logger, String controllerHost, int port, String machineId) {
        super(controllerHost, port, machineId, logger);

        url = url + "/" + "applicationConfiguration";
        setAgentTypeIfNull(AgentType.APP_AGENT);
    }


    /**
     * Timestamps are stored as autoboxed Long values and read back through extractLongValue. Most
     * timestamp pairs in this class follow that pattern; the background-transaction,
     * analytics-enabled and log-guid timestamps do their own null check instead.
     */
    @Override
    public void setTransactionConfigurationTimeStamp(long timeStamp) {

        payload.put("transaction-config-time-stamp", timeStamp);
    }

    @Override
    public long getTransactionConfigurationTimeStamp() {
        return extractLongValue("transaction-config-time-stamp");
    }


    @Override
    public void setIPConfigurationTimeStamp(long timeStamp) {
        payload.put("ip-config-time-stamp", timeStamp);
    }

    @Override
    public long getIPConfigurationTimeStamp() {
        return extractLongValue("ip-config-time-stamp");
    }

    /**
     * A null argument leaves any earlier value untouched. Otherwise the configurations are
     * rendered to XML text for the transaction-monitoring-service entry, and their excluded
     * transactions are rewritten as the bt-exclude-configuration set. The excluded-transactions
     * collection must be non-null because its size is read.
     */
    @Override
    public void setMatchPointConfigurations(TransactionMatchPointConfigurations configurations) {
        if (configurations == null) {
            return;
        }

        String configXML = TransactionConfigXMLConverter.getConverter().getMatchPointConfigurations(configurations);
        payload.put("transaction-monitoring-service", configXML);
        setBTNameExcludes(configurations.getExcludedTransactions());
    }

    /**
     * Returns XML text rather than the configurations object, because only the rendered string is
     * stored.
     */
    @Override
    public String getMatchPointConfigurations() {
        return (String) payload.get("transaction-monitoring-service");
    }

    /**
     * Each excluded business transaction becomes an ExcludedBT built from its internal name and
     * entry point type string. The set is presized to the input count, and it replaces any earlier
     * exclude set instead of merging with it.
     */
    private void setBTNameExcludes(Collection<BusinessTransaction> btExcludes) {
        Set<ExcludedBT> excludedBTs = new HashSet<ExcludedBT>(btExcludes.size());
        for (BusinessTransaction btExclude : btExcludes) {
            excludedBTs.add(new ExcludedBT(btExclude.getInternalName(), btExclude.getEntryPointTypeString()));
        }

        payload.put("bt-exclude-configuration", excludedBTs);
    }

    /**
     * Unchecked cast. The entry holds whatever set setBTNameExcludes last built, or a value from a
     * payload filled elsewhere.
     */
    @Override
    public Set<ExcludedBT> getBTNameExcludes() {
        return (Set<ExcludedBT>) payload.get("bt-exclude-configuration");
    }


    /**
     * One key, backend-resolution-service, holds two shapes: in non-binary mode the config is
     * converted to backend tier XML text, and in binary mode the object itself is stored. A parser
     * or XML write error is logged at warn level and leaves the entry as it was. A null config
     * changes nothing. Readers must use the getter that matches the stored shape.
     */
    @Override
    public void setIPConfig(MachinesIPPortConfig machinesConfig, boolean isBinary) {
        if (machinesConfig == null) {
            return;
        }
        if (!isBinary) {
            try {
                String backendTierConfig = TransactionConfigXMLConverter.getConverter().getBackendTierConfig(machinesConfig);
                payload.put("backend-resolution-service", backendTierConfig);
            }
            catch (ParserConfigurationException pce) {
                logger.warn("Error instantiating XML Parser", pce);
            }
            catch (XMLWriteException wce) {
                logger.warn("Error creating XML", wce);
            }
        } else {
            payload.put("backend-resolution-service", machinesConfig);
        }
    }

    /**
     * Casts to MachinesIPPortConfig, so it fits only an entry stored with isBinary true.
     */
    @Override
    public MachinesIPPortConfig getBinaryIPConfig() {
        return (MachinesIPPortConfig) payload.get("backend-resolution-service");
    }

    /**
     * Casts to String, so it fits only an entry stored with isBinary false.
     */
    @Override
    public String getIPConfig() {
        return (String) payload.get("backend-resolution-service");
    }

    /**
     * A null or empty collection is ignored and any previously stored ids are kept; size() <= 0
     * can only mean empty here.
     */
    @Override
    @Deprecated
    public void setBTIDsForOnDemandSnapshotCollection(Collection<Long> bts) {
        if (bts == null || bts.size() <= 0) {
            return;
        }
        payload.put("snapshot-on-demand-configuration", bts);
    }

    /**
     * Writes the identifiers that mark this request as coming from an initializing agent. The node
     * id goes through the inherited setComponentNodeId instead of being stored directly.
     * app-agent-init is set to the string "true", so hasInitializationInfo then reports true.
     */
    @Override
    public void initializeAppAgent(
            String machineID, String componentID, String nodeID, String applicationID) {

        payload.put("machine-id", machineID);
        payload.put("component-id", componentID);
        setComponentNodeId(nodeID);
        payload.put("application-id", applicationID);
        payload.put("app-agent-init", Boolean.TRUE.toString());
    }

    @Override
    public void setServerId(String serverId) {
        payload.put("server-id", serverId);
    }

    @Override
    public void setVendorId(String vendorId) {
        payload.put("vendor-id", vendorId);
    }

    /**
     * Reads the payload entry, not the inherited machineId field that the three-argument servlet
     * constructor assigns.
     */
    @Override
    public String getMachineID() {
        return (String) payload.get("machine-id");
    }

    @Override
    public String getComponentID() {
        return (String) payload.get("component-id");
    }

    @Override
    public String getApplicationID() {
        return (String) payload.get("application-id");
    }
    
    /**
     * Overwrites the id that initializeAppAgent stored under the same application-id key.
     */
    @Override
    public void setApplicationID(String applicationID) {
       payload.put("application-id", applicationID);
    }
    
    @Override
    public String getServerID() {
        return (String) payload.get("server-id");
    }

    @Override
    public String getVendorId() {
        return (String) payload.get("vendor-id");
    }

    /**
     * setFullConfigUpdateRequested stores the flag as a Boolean object, so the cast holds; an
     * absent entry reads as false.
     */
    @Override
    public boolean isFullConfigUpdateRequested() {
        Boolean val = (Boolean) payload.get("full-config-update-requested");
        if (val != null) {
            return val;
        }
        return false;
    }

    @Override
    public void setFullConfigUpdateRequested() {
        payload.put("full-config-update-requested", Boolean.TRUE);
    }

    /**
     * Parsing the string form accepts both the "true" string its setter stores and a Boolean from
     * elsewhere. String.valueOf on an absent entry gives "null", which parses as false.
     */
    @Override
    public boolean isAppAgentReregistrationRequested() {
        return Boolean.parseBoolean(String.valueOf(payload.get("app-agent-reregistration")));
    }

    @Override
    public void setReregisterAppAgent() {
        payload.put("app-agent-reregistration", Boolean.TRUE.toString());

    }

    @Override
    public ReregisterNodeTicket getReregisterNodeTicket() {
        return (ReregisterNodeTicket) payload.get("move-node-ticket");
    }

    /**
     * Storing a ticket also raises the reregistration flag, so isAppAgentReregistrationRequested
     * is true after this call even when the ticket is null.
     */
    @Override
    public void setReregisterNodeTicket(ReregisterNodeTicket ticket) {
        setReregisterAppAgent();
        payload.put("move-node-ticket", ticket);
    }

    @Override
    public boolean isInitialAgentRegistrationAttempt() {
        return Boolean.parseBoolean(String.valueOf(payload.get("initial-agent-registration-attempt")));
    }

    /**
     * Passes the error count unchanged to the shared static helper, so the limit decision is the
     * helper's alone.
     */
    @Override
    protected boolean isRequestOverConnectionLimit(int errorCount) {
        return backOffHelper.isRequestOverConnectionLimit(errorCount);
    }

    @Override
    public void setInitialAgentRegistrationAttempt() {
        payload.put("initial-agent-registration-attempt", Boolean.TRUE.toString());
    }

    /**
     * True once initializeAppAgent or setHostIdentifyingInfo has run on this payload, or when a
     * payload taken in already carries the flag as "true" or Boolean TRUE.
     */
    @Override
    public boolean hasInitializationInfo() {
        return Boolean.parseBoolean(String.valueOf(payload.get("app-agent-init")));
    }

    /**
     * Host and optional node-local ids go in first; a null nodeUniqueLocalId keeps whatever local
     * id was already stored. OS and JVM descriptions are captured from SystemInfo at call time.
     * The init flag is raised, and the license unit count is set to 1, overwriting any earlier
     * count.
     */
    @Override
    public void setHostIdentifyingInfo(String hostInfo, String nodeUniqueLocalId) {
        payload.put("unique-host-identifier", hostInfo);
        if (nodeUniqueLocalId != null) {
            payload.put("node-unique-local-id", nodeUniqueLocalId);
        }
        payload.put("os-info", SystemInfo.getMachineInfo());
        payload.put("jvm-info", SystemInfo.getVMInfo());
        payload.put("app-agent-init", Boolean.TRUE.toString());
        payload.put("number-of-license-units", 1);
    }

    @Override
    public void setAutoResolution(boolean autoResolution) {
        payload.put("auto-naming-mode", autoResolution);
    }

    /**
     * An absent entry reads as false; a stored value must be a Boolean for the cast to succeed.
     */
    @Override
    public boolean isAutoResolution() {
        boolean bReturn = false;
        Boolean autoResolutionBool = (Boolean) payload.get("auto-naming-mode");
        if (autoResolutionBool != null) {
            bReturn = autoResolutionBool;
        }
        return bReturn;
    }

    @Override
    public String getNodeUniqueId() {

        return (String) payload.get("node-unique-local-id");
    }

    @Override
    public String getUniqueHostInformation() {
        return (String) payload.get("unique-host-identifier");
    }

    @Override
    public String getInstallDir() {
        return (String) payload.get("install-dir");
    }

    @Override
    public void setInstallDir(String installDir) {
        payload.put("install-dir", installDir);
    }

    @Override
    public String getJVMInfo() {
        return (String) payload.get("jvm-info");
    }

    @Override
    public String getMachineInfo() {
        return (String) payload.get("os-info");
    }

    /**
     * setForceAgentRegistrationConfig stores a Boolean, which String.valueOf turns into "true" or
     * "false" before parsing; absence reads as false.
     */
    @Override
    public boolean isForceAgentRegistrationConfig() {
        return Boolean.parseBoolean(String.valueOf(payload.get("force-agent-registration")));
    }

    @Override
    public void setForceAgentRegistrationConfig(boolean force) {
        payload.put("force-agent-registration", force);
    }

    @Override
    public String getApplicationName() {
        return (String) payload.get("application-name");
    }

    @Override
    public void setApplicationName(String applicationName) {
        payload.put("application-name", applicationName);
    }

    @Override
    public String getApplicationComponentName() {
        return (String) payload.get("application-component-name");
    }

    @Override
    public void setApplicationComponentName(String applicationComponentName) {
        payload.put("application-component-name", applicationComponentName);
    }

    @Override
    public String getApplicationComponentNodeName() {
        return (String) payload.get("application-component-node-name");
    }

    @Override
    public void setApplicationComponentNodeName(String applicationComponentNodeName) {
        payload.put("application-component-node-name", applicationComponentNodeName);
    }

    /**
     * Falls back to APP_AGENT when the entry is missing. That can happen after setPayload replaces
     * the map with one that lacks agent-type.
     */
    @Override
    public AgentType getAgentType() {
        AgentType agentType = (AgentType) payload.get("agent-type");
        if (agentType == null) {
            return AgentType.APP_AGENT;
        }
        return agentType;
    }

    @Override
    public void setAgentType(AgentType agentType) {
        payload.put("agent-type", agentType);
    }

    /**
     * Writes only when the key is absent or maps to null, so the constructors keep any agent type
     * the base constructor already put in the payload. A later setAgentType call always overrides
     * it.
     */
    public void setAgentTypeIfNull(AgentType agentType) {
        if (payload.get("agent-type") == null) {
            payload.put("agent-type", agentType);
        }
    }

    @Override
    public void setAgentVersion(String version) {
        payload.put("agent-version", version);
    }

    @Override
    public String getAgentVersion() {
        return (String) payload.get("agent-version");
    }

    @Override
    public void setServerVersion(String version) {
        payload.put("server-version", version);
    }

    @Override
    public String getServerVersion() {
        return (String) payload.get("server-version");
    }

    /**
     * Shares the bt-config-timestamp key with setBTConfigTimestamp despite the different method
     * name.
     */
    @Override
    public long getBTSLAConfigTimestamp() {
        return extractLongValue("bt-config-timestamp");
    }

    @Override
    public void setBTConfigTimestamp(long timeStamp) {
        payload.put("bt-config-timestamp", timeStamp);
    }

    /**
     * Shares its key with setBTConfigNonOriginatingTimestamp.
     */
    @Override
    public long getBTSLAConfigNonOriginatingTimestamp() {
        return extractLongValue("bt-config-non-originating-timestamp");
    }

    @Override
    public void setBTConfigNonOriginatingTimestamp(long timeStamp) {
        payload.put("bt-config-non-originating-timestamp", timeStamp);
    }

    /**
     * A null configuration is ignored and the previous entry is kept; a non-null value replaces it
     * whole.
     */
    @Override
    public void setBTConfiguration(BTConfigurations btSLAConfig) {
        if (btSLAConfig == null) {
            return;
        }
        payload.put("bt-sla-configuration", btSLAConfig);
    }

    /**
     * Same null rule as setBTConfiguration, but under the continuing-SLA key, so originating and
     * non-originating settings are held apart.
     */
    @Override
    public void setNonOriginatingBTConfiguration(BTConfigurations btSLAConfig) {
        if (btSLAConfig == null) {
            return;
        }
        payload.put("bt-continuing-sla-configuration", btSLAConfig);
    }

    @Override
    public BTConfigurations getBTConfigurations() {
        return (BTConfigurations) payload.get("bt-sla-configuration");
    }

    @Override
    public BTConfigurations getNonOriginatingBTConfiguration() {
        return (BTConfigurations) payload.get("bt-continuing-sla-configuration");
    }

    /**
     * Splits the configuration into separate payload entries. The stored agent type decides which
     * variants go into the shared call-graph and error keys: with PYTHON_APP_AGENT the Python
     * settings are stored, while APP_AGENT or any type without its own case gets the generic ones.
     * Because getAgentType is read here, setAgentType must come before this call for a non-default
     * agent. A null configuration writes nothing.
     */
    @Override
    public void setApplicationConfiguration(ApplicationConfiguration applicationConfiguration) {
        if (applicationConfiguration == null) {
            return;
        }

        AgentType agentType = getAgentType();
        // Call graph and error configurations are specific to the agent type
        switch (agentType) {
            case PHP_APP_AGENT:
                payload.put("callgraph-configuration-service", applicationConfiguration.getPhpCallGraphConfiguration());
                payload.put("bt-error-configuration", applicationConfiguration.getPhpErrorConfiguration());
                break;
            case NODEJS_APP_AGENT:
                payload.put("callgraph-configuration-service", applicationConfiguration.getNodeJsCallGraphConfiguration());
                payload.put("bt-error-configuration", applicationConfiguration.getNodeJsErrorConfiguration());
                break;
            case PYTHON_APP_AGENT:
                payload.put("callgraph-configuration-service", applicationConfiguration.getPythonCallGraphConfiguration());
                payload.put("bt-error-configuration", applicationConfiguration.getPythonErrorConfiguration());
                break;
            case RUBY_APP_AGENT:
                payload.put("callgraph-configuration-service", applicationConfiguration.getRubyCallGraphConfiguration());
                payload.put("bt-error-configuration", applicationConfiguration.getRubyErrorConfiguration());
                break;
            default:
                payload.put("callgraph-configuration-service", applicationConfiguration.getCallGraphConfiguration());
                payload.put("bt-error-configuration", applicationConfiguration.getErrorConfig());
                break;
        }

        // Writes the same key as setApplicationConfigTimestamp, so whichever runs later decides
        // what getApplicationConfigTimestamp returns.
        payload.put("application-configuration-timestamp", applicationConfiguration.getLastModificationTimestamp());
        payload.put("sla-quiet-time", applicationConfiguration.getSnapshotQuietTimePostSLAFailureInMinutes());
        // Walks the default transaction configuration and then the request thresholds to reach the
        // stall settings. Both intermediate objects must be non-null, or this line throws after
        // the entries above have already been written.
        payload.put("bt-stall-configuration", applicationConfiguration.getDefaultTransactionConfiguration().getRequestThresholds().getStallConfig());
        payload.put("instrumentation-level", applicationConfiguration.getInstrumentationLevel());
        // Stored as a Boolean, which isUseNewAsyncActivityTracking unboxes. The EUM configuration
        // is not written here; it travels only through setEUMConfiguration.
        payload.put("use-new-async-activity-tracking", applicationConfiguration.isAsyncActivitySupported());

    }

    @Override
    public void setEUMConfiguration(EUMConfiguration config) {
        payload.put("eum-configuration", config);
    }
    
    @Override
    public EUMConfiguration getEUMConfiguration() {
    	return (EUMConfiguration) payload.get("eum-configuration");
    }
    
    /**
     * containsKey is checked first, so an absent entry yields false instead of unboxing a missing
     * value.
     */
    public boolean isUseNewAsyncActivityTracking() {
        return payload.containsKey("use-new-async-activity-tracking")
                && (Boolean)payload.get("use-new-async-activity-tracking");
    }
    /**
     * Rebuilds a configuration only when a call-graph entry exists; with none it returns null even
     * if stall, error or other entries are present. The language-specific call-graph and error
     * settings that setApplicationConfiguration chose come back through the generic setters, so a
     * PHP agent's settings return in the generic slots. The EUM part comes from the separate
     * eum-configuration entry.
     */
    @Override
    public ApplicationConfiguration getApplicationConfiguration() {
        CallGraphConfiguration callGraphConfiguration = (CallGraphConfiguration) payload.get("callgraph-configuration-service");
        if (callGraphConfiguration == null) {
            return null;
        }

        ApplicationConfiguration applicationConfiguration = new ApplicationConfiguration();
        applicationConfiguration.setCallGraphConfiguration(callGraphConfiguration);
        applicationConfiguration.setLastModificationTimestamp(getApplicationConfigTimestamp());
        applicationConfiguration.setStallConfig(getStallConfig());
        applicationConfiguration.setErrorConfig(getErrorConfig());
        applicationConfiguration.setInstrumentationLevel(getInstrumentationLevel());
        applicationConfiguration.setEumConfiguration(getEumConfiguration());
        // Cast to Integer; an absent entry gives null here.
        applicationConfiguration.setSnapshotQuietTimePostSLAFailureInMinutes((Integer) payload.get("sla-quiet-time"));
        applicationConfiguration.setAsyncActivitySupported(isUseNewAsyncActivityTracking());
        return applicationConfiguration;
    }

    @Override
    public void setApplicationConfigTimestamp(long timestamp) {
        payload.put("application-configuration-timestamp", timestamp);
    }

    @Override
    public long getApplicationConfigTimestamp() {
        return extractLongValue("application-configuration-timestamp");
    }

    /**
     * Adds nothing to the base class's text.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * This key is upper case, unlike the other payload keys, and both node-property accessors use
     * it.
     */
    @Override
    public NodeProperties getNodeProperties() {
        return (NodeProperties) payload.get("NODE_PROPERTIES");
    }

    @Override
    public void setNodeProperties(NodeProperties properties) {
        payload.put("NODE_PROPERTIES", properties);
    }


    @Override
    public long getDataGathererConfigTimestamp() {
        return extractLongValue("data-gatherer-config-timestamp");
    }

    @Override
    public void setDataGathererConfigTimestamp(long timestamp) {
        payload.put("data-gatherer-config-timestamp", timestamp);
    }

    @Override
    public void setDataGathererConfigurations(DataGathererConfigs configs) {
        payload.put("data-gatherer-config", configs);
    }

    @Override
    public DataGathererConfigs getDataGathererConfigurations() {
        return (DataGathererConfigs) payload.get("data-gatherer-config");
    }

    @Override
    public long getInfoPointGathererConfigTimestamp() {
        return extractLongValue("info-point-gatherer-config-timestamp");
    }

    @Override
    public void setInfoPointGathererConfigTimestamp(long timestamp) {
        payload.put("info-point-gatherer-config-timestamp", timestamp);
    }

    @Override
    public void setInfoPointGathererConfigurations(InfoPointGathererConfigs configs) {
        payload.put("info-point-gatherer-config", configs);
    }

    @Override
    public InfoPointGathererConfigs getInfoPointGathererConfigurations() {
        return (InfoPointGathererConfigs) payload.get("info-point-gatherer-config");
    }


    @Override
    public long getAsyncTransactionConfigChangeTimeStamp() {
        return extractLongValue("async-transaction-configs-change-timestamp");
    }

    @Override
    public void setAsyncTransactionConfigChangeTimeStamp(long asyncTransactionConfigChangeTimeStamp) {
        payload.put("async-transaction-configs-change-timestamp", asyncTransactionConfigChangeTimeStamp);
    }

    @Override
    public void setAsyncTransactionConfigs(AsyncTransactionConfigs asyncTransactionConfigs) {
        payload.put("async-transaction-configs", asyncTransactionConfigs);
    }


    @Override
    public AsyncTransactionConfigs getAsyncTransactionConfigs() {
        return (AsyncTransactionConfigs) payload.get("async-transaction-configs");
    }


    @Override
    public ErrorConfiguration getErrorConfig() {
        return (ErrorConfiguration) payload.get("bt-error-configuration");
    }

    @Override
    public StallConfiguration getStallConfig() {
        return (StallConfiguration) payload.get("bt-stall-configuration");
    }

    @Override
    public InstrumentationLevel getInstrumentationLevel() {
        return (InstrumentationLevel) payload.get("instrumentation-level");
    }

    /**
     * Reads the same eum-configuration key as getEUMConfiguration; getApplicationConfiguration
     * uses this one.
     */
    public EUMConfiguration getEumConfiguration() {
        return (EUMConfiguration) payload.get("eum-configuration");
    }

    @Override
    public Map<Long, Map<Long, String[]>> getBTRuleDiagnosticSessions() {
        return (Map<Long, Map<Long, String[]>>) payload.get(BT_RULE_DIAGNOSTIC_SESSIONS);
    }

    @Override
    @Deprecated
    public void setBTRuleSnapshotInfo(Map<Long, Map<Long, String>> map) {
        payload.put("bt-rule-snapshot-info", map);
    }

    @Override
    protected String getName() {
        return "AppAgent Config Data";
    }

    /**
     * Defaults to one unit when the entry is absent. setHostIdentifyingInfo also writes 1, so a
     * different count comes only from another writer, such as a payload replaced through
     * setPayload.
     */
    @Override
    public int getNumberOfLicenseUnits() {
        Integer numLicenseUnits = (Integer) payload.get("number-of-license-units");
        if (numLicenseUnits == null) {
            return 1;
        }
        return numLicenseUnits.intValue();
    }

    @Override
    public long getCustomExitPointDefTimestamp() {
        return extractLongValue("custom-exit-point-definition-timestamp");
    }


    @Override
    public void setCustomExitPointDefTimestamp(long ts) {
        payload.put("custom-exit-point-definition-timestamp", ts);
    }

    @Override
    public void setCustomExitPointDefinitions(CustomExitPointDefinitons defs) {
        payload.put("custom-exit-point-definitions", defs);
    }

    @Override
    public CustomExitPointDefinitons getCustomExitPointDefinitons() {
        return (CustomExitPointDefinitons) payload.get("custom-exit-point-definitions");
    }


    @Override
    public long getCacheConfigurationInfoTimestamp() {
        return extractLongValue("cache-configuration-info-timestamp");
    }

    @Override
    public long getMemoryConfigurationInfoTimestamp() {
        return extractLongValue("memory-configuration-info-timestamp");
    }

    @Override
    public void setCacheConfigurationInfoTimestamp(long timestamp) {
        payload.put("cache-configuration-info-timestamp", timestamp);
    }

    @Override
    public void setMemoryConfigurationInfoTimestamp(long timestamp) {
        payload.put("memory-configuration-info-timestamp", timestamp);
    }

    @Override
    public void setCacheConfigurationInfo(CacheConfigurationInfo configs) {
        payload.put("cache-configuration-info", configs);
    }

    @Override
    public CacheConfigurationInfo getCacheConfigurationInfo() {
        return (CacheConfigurationInfo) payload.get("cache-configuration-info");
    }

    @Override
    public void setMemoryConfigurationInfo(MemoryConfigurationInfo configs) {
        payload.put("memory-configuration-info", configs);
    }

    @Override
    public MemoryConfigurationInfo getMemoryConfigurationInfo() {
        return (MemoryConfigurationInfo) payload.get("memory-configuration-info");
    }

    @Override
    public long getApplicationDiagnosticDataInfoTimestamp() {
        return extractLongValue("application-diagnostic-data-info-timestamp");
    }

    @Override
    public void setApplicationDiagnosticDataInfo(ApplicationDiagnosticDataInfo info) {
        payload.put("application-diagnostic-data-info", info);
    }

    @Override
    public ApplicationDiagnosticDataInfo getApplicationDiagnosticDataInfo() {
        return (ApplicationDiagnosticDataInfo) payload.get("application-diagnostic-data-info");
    }

    @Override
    public void setAppAgentOperationInfo(AppAgentOperationInfo info) {
        payload.put("app-agent-operation-info", info);
    }

    @Override
    public AppAgentOperationInfo getAppAgentOperationInfo() {
        return (AppAgentOperationInfo) payload.get("app-agent-operation-info");
    }

    @Override
    public void setAppAgentOperationInfoTimestamp(long timestamp) {
        payload.put("app-agent-operation-info-timestamp", timestamp);
    }

    @Override
    public long getAppAgentOperationInfoTimestamp() {
        return extractLongValue("app-agent-operation-info-timestamp");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Long, AppAgentOperationStatus> getAppAgentOperationStatus() {
        return (Map<Long, AppAgentOperationStatus>) payload.get("app-agent-operation-status");
    }

    @Override
    public void setAppAgentOperationStatus(Map<Long, AppAgentOperationStatus> opIdVsStatus) {
        payload.put("app-agent-operation-status", opIdVsStatus);
    }

    /**
     * Returns -1 for an absent entry through its own null check. The value must be a Long, which
     * the setter guarantees by boxing with Long.valueOf.
     */
    @Override
    public long getBackgroundTransactionsTimestamp() {
        Long timestamp = (Long) payload.get("background-transactions-timestamp");
        return timestamp == null ? -1 : timestamp.longValue();
    }

    @Override
    public void setBackgroundTransactionsTimestamp(long timestamp) {
        payload.put("background-transactions-timestamp", Long.valueOf(timestamp));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setBackgroundTransactions(LatestConfigChangeInfo<Set<Long>> backgroundTransactions) {
        payload.put("background-transactions", backgroundTransactions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LatestConfigChangeInfo<Set<Long>> getBackgroundTransactions() {
        return (LatestConfigChangeInfo<Set<Long>>) payload.get("background-transactions");
    }

    /**
     * Stores the collection reference itself, so later changes to the caller's collection show
     * through getBusinessTransactions.
     */
    @Override
    public void setTransactions(Collection<BusinessTransaction> transactions) {
        payload.put("business-transactions", transactions);
    }

    @Override
    public Collection<BusinessTransaction> getBusinessTransactions() {
        return (Collection<BusinessTransaction>) payload.get("business-transactions");
    }

    @Override
    public void setBusinessTransactionsTimestamp(long timestamp) {
        payload.put("business-transactions-timestamp", timestamp);
    }

    @Override
    public long getBusinessTransactionsTimestamp() {
        return extractLongValue("business-transactions-timestamp");
    }


    /**
     * The setter and getter share the resolved-backend-calls key, so the map read back is the one
     * last stored.
     */
    @Override
    public void setUnResolvedBackendCallInfosMap(Map<Long, NodeResolutionInfo> calls) {
        payload.put("resolved-backend-calls", calls);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Long, NodeResolutionInfo> getUnResolvedBackendCallInfosMap() {
        return (Map<Long, NodeResolutionInfo>) payload.get("resolved-backend-calls");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setOnDemandDiagnosticSessions(Map<Long, Object[]> map) {
        payload.put(ON_DEMAND_DIAGNOSTIC_SESSIONS, map);
    }

    @Override
    public Map<Long, Object[]> getOnDemandDiagnosticSessions() {
        return (Map<Long, Object[]>) payload.get(ON_DEMAND_DIAGNOSTIC_SESSIONS);
    }

    @Override
    public void setDeletedEntities(Map<String, Set<Long>> deletedEntities) {
        payload.put("deleted-entities", deletedEntities);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Set<Long>> getDeletedEntities() {
        return (Map<String, Set<Long>>) payload.get("deleted-entities");
    }

    /**
     * Arrays are stored by reference, so the caller and the payload share the same array.
     */
    @Override
    public String[] getVmStartupOptions() {
        return (String[]) payload.get("vm-startup-options");
    }

    @Override
    public void setVmStartupOptions(String[] vmStartupOptions) {
        payload.put("vm-startup-options", vmStartupOptions);
    }

    @Override
    public NameValuePair[] getVmSystemProperties() {
        return (NameValuePair[]) payload.get("vm-system-properties");
    }

    @Override
    public void setVmSystemProperties(NameValuePair[] vmSystemProperties) {
        payload.put("vm-system-properties", vmSystemProperties);
    }

    @Override
    public NameValuePair[] getEnvironmentVariables() {
        return (NameValuePair[]) payload.get("environment-variables");
    }

    @Override
    public void setEnvironmentVariables(NameValuePair[] environmentVariables) {
        payload.put("environment-variables", environmentVariables);
    }

    /**
     * Written under jmx-config-time-stamp, the key that getJMXTimeStamp reads despite its shorter
     * name.
     */
    @Override
    public void setJMXConfigTimeStamp(long timeStamp) {

        payload.put("jmx-config-time-stamp", timeStamp);
    }

    @Override
    public long getJMXTimeStamp() {
        return extractLongValue("jmx-config-time-stamp");
    }


    @Override
    public String[] getJMXDomains() {
        return (String[]) payload.get("jmx-domains");
    }

    @Override
    public void setJMXDomains(String[] domains) {
        payload.put("jmx-domains", domains);
    }

    @Override
    public JMXMetricRule[] getJMXConfig() {
        return (JMXMetricRule[]) payload.get("jmx-config");
    }

    @Override
    public void setJMXConfig(JMXMetricRule[] rules) {
        payload.put("jmx-config", rules);
    }

    /**
     * Kept under its own key, separate from the full rule set returned by getJMXConfig.
     */
    @Override
    public JMXMetricRule[] getUpdatedJMXConfig() {
        return (JMXMetricRule[]) payload.get("jmx-updated-config");
    }

    @Override
    public void setUpdatedJMXConfig(JMXMetricRule[] rules) {
        payload.put("jmx-updated-config", rules);
    }

    @Override
    public NameValuePair[] getNodeMetaInfo() {
        return (NameValuePair[]) payload.get("node-meta-info");
    }

    @Override
    public void setNodeMetaInfo(NameValuePair[] nodeMetaData) {
        payload.put("node-meta-info", nodeMetaData);
    }

    @Override
    public String getNodeNamePrefix() {
        return (String) payload.get("node-name-prefix");
    }

    /**
     * Expects a String entry: setReuseNodeName stores "true", and an absent entry gives null,
     * which parses as false.
     */
    @Override
    public boolean isReuseNodeName() {

        return Boolean.parseBoolean((String) payload.get("reuse-node-name"));
    }

    /**
     * Turns reuse on and records the prefix together; no method here stores a prefix without also
     * enabling reuse.
     */
    @Override
    public void setReuseNodeName(String prefix) {
        payload.put("reuse-node-name", "true");
        payload.put("node-name-prefix", prefix);
    }

    @Override
    public void setAccountEdition(String accountEdition) {
        payload.put("account-edition", accountEdition);
    }

    @Override
    public String getAccountEdition() {
        return (String) payload.get("account-edition");
    }

    @Override
    public void setControllerVersion(String controllerVersion) {
        payload.put("controller-version", controllerVersion);
    }

    @Override
    public String getControllerVersion() {
        return (String) payload.get("controller-version");
    }

    @Override
    public void setControllerProfile(String profile) {
        payload.put("controller-profile", profile);
    }

    @Override
    public String getControllerProfile() {
        return (String) payload.get("controller-profile");
    }

    @Override
    public void setAccountProfile(AccountProfile accountProfile) {
        payload.put("account-profile", accountProfile);
    }

    @Override
    public AccountProfile getAccountProfile() {
        return (AccountProfile) payload.get("account-profile");
    }


    /**
     * Hands out the live map, not a copy, so changes a caller makes are seen by every accessor of
     * this request.
     */
    @Override
    public Map<String, Object> getPayload() {
        return payload;
    }

    /**
     * Replaces the contents in place and drops every key missing from toSet, including agent-type,
     * after which getAgentType falls back to APP_AGENT. toSet must not be the map from getPayload:
     * clear runs first and would leave nothing to copy.
     */
    @Override
    public void setPayload(Map<String, Object> toSet) {
        payload.clear();
        payload.putAll(toSet);
    }

    @Override
    public void setAccountProfileTimestamp(long timestamp) {
        payload.put("account-profile-timestamp", timestamp);
    }

    @Override
    public long getAccountProfileTimestamp() {
        return extractLongValue("account-profile-timestamp");
    }


    @Override
    public void setThreadTasks(Collection<ApplicationDiagnosticData> threadTasks) {
        payload.put("thread-tasks", threadTasks);
    }

    @Override
    public Collection<ApplicationDiagnosticData> getThreadTasks() {
        return (Collection<ApplicationDiagnosticData>) payload.get("thread-tasks");
    }

    /**
     * Stored as a Boolean; the getter parses its string form, so absence reads as false.
     */
    @Override
    public void setStopAgentFromReporting(boolean stopReporting) {
        payload.put("stop-agent-from-reporting", stopReporting);
    }

    @Override
    public boolean isStopAgentFromReporting() {
        return Boolean.parseBoolean(String.valueOf(payload.get("stop-agent-from-reporting")));
    }

    /**
     * The request and response accessors all use new-backend-resolution-service. Setting either
     * side overwrites the other, and both getters return the last value stored.
     */
    @Override
    public void setExitCallInfoRequest(AppAgentExitCallInfo exitCallInfo) {
        payload.put("new-backend-resolution-service", exitCallInfo);
    }

    @Override
    public AppAgentExitCallInfo getExitCallInfoRequest() {
        return (AppAgentExitCallInfo) payload.get("new-backend-resolution-service");
    }

    @Override
    public AppAgentExitCallInfo getExitCallInfoResponse() {
        return (AppAgentExitCallInfo) payload.get("new-backend-resolution-service");
    }

    @Override
    public void setExitCallInfoResponse(AppAgentExitCallInfo exitCallInfo) {
        payload.put("new-backend-resolution-service", exitCallInfo);
    }

    /**
     * Boxed explicitly as an Integer; the getter reads it back through extractIntValue.
     */
    @Override
    public void setMaxMetricNameLength(int value) {
        payload.put("max-metric-name-length", new Integer(value));
    }

    /**
     * Any value of zero or below maps to 750: a stored -5 or 0 returns 750, while 300 returns 300.
     */
    @Override
    public int getMaxMetricNameLength() {
        int value = extractIntValue("max-metric-name-length");
        if (value <= 0) {
            return 750;
        }
        return value;
    }

    /**
     * The hotspot configuration is carried as a plain string under hspot-config, with its
     * timestamp under a separate key.
     */
    @Override
    public void setHotspotConfiguration(String hotspotConfig) {
        payload.put("hspot-config", hotspotConfig);
    }

    @Override
    public String getHotspotConfiguration() {
        return (String) payload.get("hspot-config");
    }

    @Override
    public void setHotspotConfigurationTimeStamp(long timestamp) {
        payload.put("hspot-config-timestamp", timestamp);
    }

    @Override
    public long getHotspotConfigurationTimeStamp() {
        return extractLongValue("hspot-config-timestamp");
    }

    @Override
    public void setServiceEndPointConfigurationsTimeStamp(long timeStamp) {
        payload.put("service-end-points-timestamp", timeStamp);
    }

    @Override
    public long getServiceEndPointConfigurationsTimeStamp() {
        return extractLongValue("service-end-points-timestamp");
    }

    /**
     * Definitions and match configs use different keys, so each array has its own setter and
     * getter and neither replaces the other.
     */
    @Override
    public void setServiceEndPointDefinitions(ServiceEndpointDefinition[] serviceEndPointDefinitions) {
        payload.put("service-end-points", serviceEndPointDefinitions);
    }

    @Override
    public void setServiceEndpointMatchConfigs(ServiceEndpointMatchConfig[] serviceEndpointMatchConfigs) {
        payload.put("service-end-points-configurations", serviceEndpointMatchConfigs);
    }

    @Override
    public ServiceEndpointMatchConfig[] getServiceEndpointMatchConfigs() {
        return (ServiceEndpointMatchConfig[]) payload.get("service-end-points-configurations");
    }

    @Override
    public ServiceEndpointDefinition[] getServiceEndPointDefinitions() {
        return (ServiceEndpointDefinition[]) payload.get("service-end-points");
    }

    @Override
    public void setProcessSnapshotRequestsTimeStamp(long timeStamp) {
        payload.put("process-snapshot-request-timestamp", timeStamp);
    }


    @Override
    public void setProcessSnapshotRequests(ProcessSnapshotNodeRequest[] processSnapshotRequests) {
        payload.put("process-snapshot-requests", processSnapshotRequests);
    }

    @Override
    public long getProcessSnapshotRequestsTimeStamp() {
        return extractLongValue("process-snapshot-request-timestamp");
    }

    @Override
    public ProcessSnapshotNodeRequest[] getProcessSnapshotRequests() {
        return (ProcessSnapshotNodeRequest[]) payload.get("process-snapshot-requests");
    }

    @Override
    public void setAccountGUID(String accountGUID) {
        payload.put("account-guid", accountGUID);
    }

    @Override
    public String getAccountGUID() {
        return (String) payload.get("account-guid");
    }

    @Override
    public void setControllerGUID(String ctrlGUID) {
        payload.put("controller-guid", ctrlGUID);
    }

    @Override
    public String getControllerGUID() {
        return (String) payload.get("controller-guid");
    }


    /**
     * Unchecked cast of the wrapper stored by setAnalyticsEnabledBTs.
     */
    @Override
    public LatestConfigChangeInfo<Set<Long>> getAnalyticsEnabledBTs() {

        return (LatestConfigChangeInfo<Set<Long>>) payload.get("analytics-enabled-transactions");
    }

    @Override
    public LatestConfigChangeInfo<Set<Long>> getLogGuidInjectionEnabledBTs() {
        return (LatestConfigChangeInfo<Set<Long>>) payload.get("log-guid-injection-enabled-transactions");
    }

    /**
     * Returns -1 when absent. The entry must be a Long, which holds when it came from
     * setAnalyticsEnabledBTsTimestamp, since that method's long parameter autoboxes to Long.
     */
    @Override
    public long getAnalyticsEnabledBTsTimestamp() {
        Long timestamp = (Long) payload.get("analytics-enabled-transactions-timestamp");
        return timestamp == null ? -1 : timestamp.longValue();
    }

    /**
     * Reads the log-guid-injection-timestamp key that setLogGuidInjectionTimestamp writes, and
     * returns -1 for an absent entry.
     */
    @Override
    public long getLogGuidInjectionEnabledBTsTimestamp() {
        Long timestamp = (Long) payload.get("log-guid-injection-timestamp");
        return timestamp == null ? -1 : timestamp.longValue();
    }

    @Override
    public void setAnalyticsEnabledBTs(LatestConfigChangeInfo<Set<Long>> analyticsEnabledBTs) {

        payload.put("analytics-enabled-transactions", analyticsEnabledBTs);
    }

    @Override
    public void setLogGuidInjectionEnabledBTs(LatestConfigChangeInfo<Set<Long>> logGuidInjectionEnabledBTs) {
        payload.put("log-guid-injection-enabled-transactions", logGuidInjectionEnabledBTs);
    }

    @Override
    public void setAnalyticsEnabledBTsTimestamp(long timestamp) {
        payload.put("analytics-enabled-transactions-timestamp", timestamp);
    }

    @Override
    public void setLogGuidInjectionTimestamp(long timestamp) {
        payload.put("log-guid-injection-timestamp", timestamp);
    }

    @Override
    public void setCrossAppResolutionEnabled(boolean enabled) {
        payload.put("cross-app-resolution-enabled", Boolean.valueOf(enabled));
    }

    /**
     * An absent entry reads as false; the setter stores Boolean.valueOf, so the cast holds.
     */
    @Override
    public boolean isCrossAppResolutionEnabled() {
        Boolean val = (Boolean) payload.get("cross-app-resolution-enabled");
        if (val != null) {
            return val.booleanValue();
        }
        return false;
    }

    @Override
    public void setDiscoveredBTLimit(int limit) {
        payload.put("discovered-bt-limit", limit);
    }

    /**
     * Returns extractIntValue's result as is, with no default applied, unlike
     * getMaxMetricNameLength.
     */
    @Override
    public int getDiscoveredBTLimit() {
        return extractIntValue("discovered-bt-limit");
    }

    @Override
    public long getAnalyticsDataGathererConfigTimestamp() {
        return extractLongValue("analytics-data-gatherer-config-timestamp");
    }

    /**
     * Uses keys separate from the non-analytics data gatherer accessors, so both
     * DataGathererConfigs can be held at once.
     */
    @Override
    public void setAnalyticsDataGathererConfigurations(DataGathererConfigs configs) {
        payload.put("analytics-data-gatherer-config", configs);
    }

    @Override
    public void setAnalyticsDataGathererConfigTimestamp(long timestamp) {
        payload.put("analytics-data-gatherer-config-timestamp", timestamp);
    }

    @Override
    public DataGathererConfigs getAnalyticsDataGathererConfigurations() {
        return (DataGathererConfigs) payload.get("analytics-data-gatherer-config");
    }

    @Override
    public void setAgentDisabled(boolean disabled) {
        payload.put("agent-disabled", disabled);
    }

    /**
     * An absent entry reads as false.
     */
    @Override
    public boolean isAgentDisabled() {
        Boolean val = (Boolean) payload.get("agent-disabled");
        if (val != null) {
            return val.booleanValue();
        }
        return false;
    }

    /**
     * Does nothing; no payload entry changes when a caller marks the request complete.
     */
    @Override
    public void markComplete() {
        // empty default impl
    }

    @Override
    public void setAnalyticsConfig(AnalyticsConfig config) {
        payload.put("analytics-config", config);
    }

    @Override
    public AnalyticsConfig getAnalyticsConfig() {
        return (AnalyticsConfig) payload.get("analytics-config");
    }

    @Override
    public long getAnalyticsConfigTimestamp() {
        return extractLongValue("analytics-config-timestamp");
    }

    @Override
    public void setAnalyticsConfigTimestamp(long timestamp) {
        payload.put("analytics-config-timestamp", timestamp);
    }

    @Override
    public void setFederationConfig(FederationFriendsConfig config) {
        payload.put("federation-config", config);
    }

    @Override
    public FederationFriendsConfig getFederationConfig() {
        return (FederationFriendsConfig) payload.get("federation-config");
    }

    @Override
    public long getFederationConfigTimestamp() {
        return extractLongValue("federation-config-timestamp");
    }

    @Override
    public void setFederationConfigTimestamp(long timestamp) {
        payload.put("federation-config-timestamp", timestamp);
    }

    @Override
    public void setFederationConfigExists(boolean federationConfigExists) {
        payload.put("federation-config-exists", federationConfigExists);
    }

    /**
     * Parses the string form of the stored Boolean; absence reads as false.
     */
    @Override
    public boolean doesFederationConfigExists() {
        return Boolean.parseBoolean(String.valueOf(payload.get("federation-config-exists")));
    }

    @Override
    public AnalyticsDynamicServiceConfig getAnalyticsDynamicServiceConfig() {
        return (AnalyticsDynamicServiceConfig) payload.get("analytics-dynamic-service-config");
    }

    @Override
    public void setAnalyticsDynamicServiceConfig(AnalyticsDynamicServiceConfig config) {
        payload.put("analytics-dynamic-service-config", config);
    }

    @Override
    public long getAnalyticsDynamicServiceConfigTimestamp() {
        return extractLongValue("analytics-dynamic-service-config-timestamp");
    }

    @Override
    public void setAnalyticsDynamicServiceConfigTimestamp(long timestamp) {
        payload.put("analytics-dynamic-service-config-timestamp", timestamp);
    }

    @Override
    public AnalyticsBTTypeConversionConfigs getAnalyticsBTTypeConversionConfig() {
        return (AnalyticsBTTypeConversionConfigs) payload.get("analytics-bt-type-conversion-config");
    }

    @Override
    public void setAnalyticsBTTypeConversionConfig(AnalyticsBTTypeConversionConfigs config) {
        payload.put("analytics-bt-type-conversion-config", config);
    }
    
    @Override
    public long getAnalyticsBTTypeConversionConfigTimestamp() {
        return extractLongValue("analytics-bt-type-conversion-config-timestamp");
    }

    @Override
    public void setAnalyticsBTTypeConversionConfigTimestamp(long timestamp) {
        payload.put("analytics-bt-type-conversion-config-timestamp", timestamp);
    }

    /**
     * Ignores the bytes and writes no payload entry, so a request of this class carries no naming
     * configuration.
     */
    @Override
    public void setMdsBasedNamingConfiguration(byte[] namingConfiguration) {
        // Empty implementation
    }

    /**
     * Ignores the bytes and writes no payload entry.
     */
    @Override
    public void setAutoDiscoveryBackendConfig(byte[] autoDiscoveryBackendConfig) {
        // Empty implementation
    }

    /**
     * Reads a key that no method of this class writes, so a value appears only in a payload filled
     * from elsewhere.
     */
    @Override
    public long getAutoDiscoveryBackendConfigTimestamp() {
        return extractLongValue("auto-discovery-backend-conf-timestamp");
    }


    /**
     * Merges instead of replacing. When a feature map already exists it is updated in place, and
     * new values win for names present in both: existing {a=true} merged with {a=false, b=true}
     * gives {a=false, b=true}. The argument must be non-null because putAll is called on it.
     */
    @Override
    public void addOrUpdateSupportedFeatures(Map<String, Boolean> agentSupportedFeatures) {
        Map<String, Boolean> existingAgentSupportedFeatures = (Map<String, Boolean>) payload.get("agent-supported-features");
        if (existingAgentSupportedFeatures == null) {
            existingAgentSupportedFeatures = new HashMap<String, Boolean>();
        }
        existingAgentSupportedFeatures.putAll(agentSupportedFeatures);
        // Putting the map back matters only when it was newly created above; an existing map is
        // already the stored object.
        payload.put("agent-supported-features", existingAgentSupportedFeatures);
    }

    /**
     * Turns the raw name-to-Boolean map into builder settings, enabling a feature only when its
     * name is present and mapped to true; names not checked here are ignored. With
     * {backend-config-v2=true, service-monitoring=false}, only backend config v2 is reported. With
     * no map stored, every feature stays at the builder's default.
     */
    @Override
    public AgentSupportedFeatures getAgentSupportedFeatures() {
        Map<String, Boolean> agentSupportedFeatures = (Map<String, Boolean>) payload.get("agent-supported-features");
        AgentSupportedFeatures.Builder agentSupportedFeaturesBuilder = AgentSupportedFeatures.builder();

        if (agentSupportedFeatures != null) {
            if (agentSupportedFeatures.containsKey("backend-config-v2") && agentSupportedFeatures.get("backend-config-v2")) {
                agentSupportedFeaturesBuilder.setSupportsBackendConfigV2(true);
            }
            if (agentSupportedFeatures.containsKey("analytics-bt-type-conversion") && agentSupportedFeatures.get("analytics-bt-type-conversion")) {
                agentSupportedFeaturesBuilder.setSupportsAnalyticsBtTypeConversion(true);
            }
            if (agentSupportedFeatures.containsKey("transaction-match-point-config-v2") && agentSupportedFeatures.get("transaction-match-point-config-v2")) {
                agentSupportedFeaturesBuilder.setSupportsTransactionMatchPointConfigV2(true);
            }
            if (agentSupportedFeatures.containsKey("agentless-analytics-v1") && agentSupportedFeatures.get("agentless-analytics-v1")) {
                agentSupportedFeaturesBuilder.setSupportsAgentlessAnalytics(true);
            }
            if (agentSupportedFeatures.containsKey("auto-data-collection-v1") && agentSupportedFeatures.get("auto-data-collection-v1")) {
                agentSupportedFeaturesBuilder.setSupportsAutoDataCollection(true);
            }
            if (agentSupportedFeatures.containsKey("service-monitoring") && agentSupportedFeatures.get("service-monitoring")) {
                agentSupportedFeaturesBuilder.setSupportsServiceMonitoring(true);
            }
        }

        return agentSupportedFeaturesBuilder.build();
    }

    /**
     * Ignores the bytes and writes no payload entry.
     */
    @Override
    public void setTransactionMatchPointConfig(byte[] transactionMatchPointConfig) {
        // Empty implementation
    }

    /**
     * Stored as the string "true", which isEphemeral casts to String and parses; no method here
     * unsets it.
     */
    @Override
    public void markEphemeral() {
        payload.put("ephemeral-node", "true");
    }

    /**
     * An absent entry gives null, which Boolean.parseBoolean reads as false.
     */
    @Override
    public boolean isEphemeral() {
        return Boolean.parseBoolean((String) payload.get("ephemeral-node"));
    }
}
