package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.Date;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
public class AccountProfile implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(1) private int dataRetentionInMinutes;

    /**
     * the subscribed agent types allowed for this account
     */
    @FieldPosition(3) private AgentType[] agentTypesSupported;

    /**
     * true if the Automation capabilities are enabled for this account
     */
    @FieldPosition(4) private boolean automationEnabled;


    /**
     * true if the Azure Auto scaling capabilities are enabled for this account
     */
    @FieldPosition(5) private boolean azureAutoScalingEnabled;

    /**
     * true if the Systems Panel capabilities are enabled for this account
     */
    @FieldPosition(6) private boolean systemsPanelEnabled;
    /**
     * true if the Memory Monitoring is enabled for this account
     */
    @FieldPosition(7) private boolean memoryMonitoringEnabled;

    /**
     * The time and day this account started its trial.
     */
    @FieldPosition(8) private Date startDateOfTrial;
    /**<p>
     * The time and day this account state will change from trial to production.</p>
     **/
    @FieldPosition(9) private Date endDateOfTrial;

    /**
     * The limit for number of business transactions per application
     */
    @FieldPosition(10) private int businessTransactionLimit;

    /**
     * The limit for number of nodes per application
     */
    @FieldPosition(11) private int nodeLimit;

    /**
     * true if the transaction correlation features are enabled for this account
     */
    @FieldPosition(12) private boolean transactionCorrelationEnabled;

    /**
     * true if the snapshots features are enabled for this account
     */
    @FieldPosition(13) private boolean snapshotsEnabled;

    /**
     * true if the snapshots with full call graph features are enabled for this account
     */
    @FieldPosition(14) private boolean snapshotsWithFullCallGraphsEnabled;

    /**
     * true if the automatic snapshots features are enabled for this account
     */
    @FieldPosition(15) private boolean automaticSnapshotsForSlowAndErrorRequestsEnabled;

    /**
     * true if the sql diagnostics are enabled for this account
     */
    @FieldPosition(16) private boolean sqlDiagnosticsEnabled;

    /**
     * true if the hardware monitoring is enabled for this account
     */
    @FieldPosition(17) private boolean hardwareMonitoringEnabled;

    /**
     * true if the jvm monitoring is enabled for this account
     */
    @FieldPosition(18) private boolean jvmMonitoringEnabled;

    /**
     * true if the clr monitoring is enabled for this account
     */
    @FieldPosition(19) private boolean clrMonitoringEnabled;

    /**
     * true if the end user experience monitoring is enabled for this account
     */
    @FieldPosition(20) private boolean endUserExperienceMonitoringEnabled;


    /**
     * true if the backend detection is enabled for this account
     */
    @FieldPosition(21) private boolean backendDetectionEnabled;

    /**
     * true if the error monitoring is enabled for this account
     */
    @FieldPosition(22) private boolean errorMonitoringEnabled;

    /**
     * true if the custom dashboards are enabled for this account
     */
    @FieldPosition(23) private boolean customDashboardsEnabled;

    /**
     * true if the reporting is enabled for this account
     */
    @FieldPosition(24) private boolean reportingEnabled;

    /**
     * true if the baselines are enabled for this account
     */
    @FieldPosition(25) private boolean baselinesEnabled;

    /**
     * true if the advanced analysis is enabled for this account
     */
    @FieldPosition(26) private boolean advancedAnalysisEnabled;

    /**
     * true if the policies are enabled for this account
     */
    @FieldPosition(27) private boolean policiesEnabled;

    /**
     * true if the alerting is enabled for this account
     */
    @FieldPosition(28) private boolean alertingEnabled;

    /**
     * true if the information points are enabled for this account
     */
    @FieldPosition(29) private boolean informationPointsEnabled;

    /**
     * true if the top calls are enabled for this account
     */
    @FieldPosition(30) private boolean topCallsEnabled;

    /**
     * true if the problems are enabled for this account
     */
    @FieldPosition(31) private boolean problemsEnabled;

    /**
     * true if the informational events are enabled for this account
     */
    @FieldPosition(32) private boolean informationalEventsEnabled;

    /**
     * true if the metric browser is enabled for this account
     */
    @FieldPosition(33) private boolean metricBrowserEnabled;

    /**
     * profile time last updated.
     */
    @FieldPosition(34) private long timestamp;


    /**
     * true if the data collectors are enabled for this account
     */
    @FieldPosition(35) private boolean dataCollectorsEnabled;

    /**
     * true if the custom exit points are enabled for this account
     */
    @FieldPosition(36) private boolean customExitPointsEnabled;

    /**
     * true if the REST API is enabled for this account
     */
    @IgnoreProtoGen private boolean restAPIEnabled;

    /**
     * Represents the account's edition.
     */
    @FieldPosition(37) private String edition;

    /**
     * The limit for number of applications
     */
    @IgnoreProtoGen private int maxApplications;

    /**
     * The limit for number of policies
     */
    @IgnoreProtoGen private int maxPolicies;


    public int getDataRetentionInMinutes() {
        return dataRetentionInMinutes;
    }

    public void setDataRetentionInMinutes(int dataRetentionInMinutes) {
        this.dataRetentionInMinutes = dataRetentionInMinutes;
    }

    public AgentType[] getAgentTypesSupported() {
        return agentTypesSupported;
    }

    public void setAgentTypesSupported(AgentType[] agentTypesSupported) {
        this.agentTypesSupported = agentTypesSupported;
    }

    public boolean isAutomationEnabled() {
        return automationEnabled;
    }

    public void setAutomationEnabled(boolean automationEnabled) {
        this.automationEnabled = automationEnabled;
    }

    public boolean isAzureAutoScalingEnabled() {
        return azureAutoScalingEnabled;
    }

    public void setAzureAutoScalingEnabled(boolean azureAutoScalingEnabled) {
        this.azureAutoScalingEnabled = azureAutoScalingEnabled;
    }

    public boolean isSystemsPanelEnabled() {
        return systemsPanelEnabled;
    }

    public void setSystemsPanelEnabled(boolean systemsPanelEnabled) {
        this.systemsPanelEnabled = systemsPanelEnabled;
    }

    public boolean isMemoryMonitoringEnabled() {
        return memoryMonitoringEnabled;
    }

    public void setMemoryMonitoringEnabled(boolean memoryMonitoringEnabled) {
        this.memoryMonitoringEnabled = memoryMonitoringEnabled;
    }

    public Date getStartDateOfTrial() {
        return startDateOfTrial;
    }

    public void setStartDateOfTrial(Date startDateOfTrial) {
        this.startDateOfTrial = startDateOfTrial;
    }

    public Date getEndDateOfTrial() {
        return endDateOfTrial;
    }

    public void setEndDateOfTrial(Date endDateOfTrial) {
        this.endDateOfTrial = endDateOfTrial;
    }

    public int getBusinessTransactionLimit() {
        return businessTransactionLimit;
    }

    public void setBusinessTransactionLimit(int bizTxLimit) {
        this.businessTransactionLimit = bizTxLimit;
    }

    public int getNodeLimit() {
        return nodeLimit;
    }

    public void setNodeLimit(int nodeLimit) {
        this.nodeLimit = nodeLimit;
    }

    public boolean isTransactionCorrelationEnabled() {
        return transactionCorrelationEnabled;
    }

    public void setTransactionCorrelationEnabled(boolean txCorrelationEnabled) {
        this.transactionCorrelationEnabled = txCorrelationEnabled;
    }

    public boolean isSnapshotsEnabled() {
        return snapshotsEnabled;
    }

    public void setSnapshotsEnabled(boolean snapshotsEnabled) {
        this.snapshotsEnabled = snapshotsEnabled;
    }

    public boolean isSnapshotsWithFullCallGraphsEnabled() {
        return snapshotsWithFullCallGraphsEnabled;
    }

    public void setSnapshotsWithFullCallGraphsEnabled(boolean snapshotsWithFullCG) {
        this.snapshotsWithFullCallGraphsEnabled = snapshotsWithFullCG;
    }

    public boolean isAutomaticSnapshotsForSlowAndErrorRequestsEnabled() {
        return automaticSnapshotsForSlowAndErrorRequestsEnabled;
    }

    public void setAutomaticSnapshotsForSlowAndErrorRequestsEnabled(boolean automaticSnapshots) {
        this.automaticSnapshotsForSlowAndErrorRequestsEnabled = automaticSnapshots;
    }

    public boolean isSqlDiagnosticsEnabled() {
        return sqlDiagnosticsEnabled;
    }

    public void setSqlDiagnosticsEnabled(boolean sqlDiagnosticsEnabled) {
        this.sqlDiagnosticsEnabled = sqlDiagnosticsEnabled;
    }

    public boolean isHardwareMonitoringEnabled() {
        return hardwareMonitoringEnabled;
    }

    public void setHardwareMonitoringEnabled(boolean hardware) {
        this.hardwareMonitoringEnabled = hardware;
    }

    public boolean isJvmMonitoringEnabled() {
        return jvmMonitoringEnabled;
    }

    public void setJvmMonitoringEnabled(boolean jvm) {
        this.jvmMonitoringEnabled = jvm;
    }

    public boolean isClrMonitoringEnabled() {
        return clrMonitoringEnabled;
    }

    public void setClrMonitoringEnabled(boolean clr) {
        this.clrMonitoringEnabled = clr;
    }

    public boolean isEndUserExperienceMonitoringEnabled() {
        return endUserExperienceMonitoringEnabled;
    }

    public void setEndUserExperienceMonitoringEnabled(boolean endUserExperience) {
        this.endUserExperienceMonitoringEnabled = endUserExperience;
    }

    public boolean isBackendDetectionEnabled() {
        return backendDetectionEnabled;
    }

    public void setBackendDetectionEnabled(boolean backendDetection) {
        this.backendDetectionEnabled = backendDetection;
    }

    public boolean isErrorMonitoringEnabled() {
        return errorMonitoringEnabled;
    }

    public void setErrorMonitoringEnabled(boolean errorDetectionEnabled) {
        this.errorMonitoringEnabled = errorDetectionEnabled;
    }

    public boolean isCustomDashboardsEnabled() {
        return customDashboardsEnabled;
    }

    public void setCustomDashboardsEnabled(boolean customDashboards) {
        this.customDashboardsEnabled = customDashboards;
    }

    public boolean isReportingEnabled() {
        return reportingEnabled;
    }

    public void setReportingEnabled(boolean reporting) {
        this.reportingEnabled = reporting;
    }

    public boolean isBaselinesEnabled() {
        return baselinesEnabled;
    }

    public void setBaselinesEnabled(boolean baselines) {
        this.baselinesEnabled = baselines;
    }

    public boolean isAdvancedAnalysisEnabled() {
        return advancedAnalysisEnabled;
    }

    public void setAdvancedAnalysisEnabled(boolean advancedAnalysis) {
        this.advancedAnalysisEnabled = advancedAnalysis;
    }

    public boolean isPoliciesEnabled() {
        return policiesEnabled;
    }

    public void setPoliciesEnabled(boolean policies) {
        this.policiesEnabled = policies;
    }

    public boolean isAlertingEnabled() {
        return alertingEnabled;
    }

    public void setAlertingEnabled(boolean alerting) {
        this.alertingEnabled = alerting;
    }

    public boolean isInformationPointsEnabled() {
        return informationPointsEnabled;
    }

    public void setInformationPointsEnabled(boolean informationPoints) {
        this.informationPointsEnabled = informationPoints;
    }

    public boolean isTopCallsEnabled() {
        return topCallsEnabled;
    }

    public void setTopCallsEnabled(boolean topCalls) {
        this.topCallsEnabled = topCalls;
    }

    public boolean isProblemsEnabled() {
        return problemsEnabled;
    }

    public void setProblemsEnabled(boolean problemsEnabled) {
        this.problemsEnabled = problemsEnabled;
    }

    public boolean isInformationalEventsEnabled() {
        return informationalEventsEnabled;
    }

    public void setInformationalEventsEnabled(boolean informationEvents) {
        this.informationalEventsEnabled = informationEvents;
    }

    public boolean isMetricBrowserEnabled() {
        return metricBrowserEnabled;
    }

    public void setMetricBrowserEnabled(boolean metricBrowser) {
        this.metricBrowserEnabled = metricBrowser;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isDataCollectorsEnabled() {
        return dataCollectorsEnabled;
    }

    public void setDataCollectorsEnabled(boolean dataCollectors) {
        this.dataCollectorsEnabled = dataCollectors;
    }

    public boolean isCustomExitPointsEnabled() {
        return customExitPointsEnabled;
    }

    public void setCustomExitPointsEnabled(boolean customExitPointsEnabled) {
        this.customExitPointsEnabled = customExitPointsEnabled;
    }

    public boolean isRestAPIEnabled() {
        return restAPIEnabled;
    }

    public void setRestAPIEnabled(boolean restAPIEnabled) {
        this.restAPIEnabled = restAPIEnabled;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public int getMaxApplications() {
        return maxApplications;
    }

    public void setMaxApplications(int maxApplications) {
        this.maxApplications = maxApplications;
    }

    public int getMaxPolicies() {
        return this.maxPolicies;
    }

    public void setMaxPolicies(int maxPolicies) {
        this.maxPolicies = maxPolicies;
    }

    @Override
    public String toString() {
        return "AccountProfile [dataRetentionInMinutes=" + dataRetentionInMinutes + ", agentTypesSupported="
                + CollectionHelper.arrayToString(agentTypesSupported) + ", automationEnabled=" + automationEnabled
                + ", azureAutoScalingEnabled=" + azureAutoScalingEnabled + ", systemsPanelEnabled="
                + systemsPanelEnabled + ", memoryMonitoringEnabled=" + memoryMonitoringEnabled + ", startDateOfTrial="
                + startDateOfTrial + ", endDateOfTrial=" + endDateOfTrial + ", businessTransactionLimit="
                + businessTransactionLimit + ", nodeLimit=" + nodeLimit + ", transactionCorrelationEnabled="
                + transactionCorrelationEnabled + ", snapshotsEnabled=" + snapshotsEnabled
                + ", snapshotsWithFullCallGraphsEnabled=" + snapshotsWithFullCallGraphsEnabled
                + ", automaticSnapshotsForSlowAndErrorRequestsEnabled="
                + automaticSnapshotsForSlowAndErrorRequestsEnabled + ", sqlDiagnosticsEnabled=" + sqlDiagnosticsEnabled
                + ", hardwareMonitoringEnabled=" + hardwareMonitoringEnabled + ", jvmMonitoringEnabled="
                + jvmMonitoringEnabled + ", clrMonitoringEnabled=" + clrMonitoringEnabled
                + ", endUserExperienceMonitoringEnabled=" + endUserExperienceMonitoringEnabled
                + ", backendDetectionEnabled=" + backendDetectionEnabled + ", errorMonitoringEnabled="
                + errorMonitoringEnabled + ", customDashboardsEnabled=" + customDashboardsEnabled
                + ", reportingEnabled=" + reportingEnabled + ", baselinesEnabled=" + baselinesEnabled
                + ", advancedAnalysisEnabled=" + advancedAnalysisEnabled + ", policiesEnabled=" + policiesEnabled
                + ", alertingEnabled=" + alertingEnabled + ", informationPointsEnabled=" + informationPointsEnabled
                + ", topCallsEnabled=" + topCallsEnabled + ", problemsEnabled=" + problemsEnabled
                + ", informationalEventsEnabled=" + informationalEventsEnabled + ", metricBrowserEnabled="
                + metricBrowserEnabled + ", timestamp=" + timestamp + ", dataCollectorsEnabled=" + dataCollectorsEnabled
                + ", customExitPointsEnabled=" + customExitPointsEnabled + ", restAPIEnabled=" + restAPIEnabled
                + ", maxApplications=" + maxApplications + ", maxPolicies=" + maxPolicies + ", edition=" + edition + "]";
    }
}
