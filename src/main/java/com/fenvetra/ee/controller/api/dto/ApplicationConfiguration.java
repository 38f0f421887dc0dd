/*
 * Holds one application's configuration as a mutable bean whose persistence comes from its
 * APersistentObject parent. It covers the default business-transaction SLA and the default
 * foreground and background transaction configurations, snapshot timing, instrumentation level,
 * rule processing, and business-transaction cleanup and retention limits. Call-graph and error
 * settings are kept as one unprefixed set plus separate sets for .NET, PHP, Node.js, Python and
 * Ruby, and nothing links one set to another. Every accessor reads or writes a single field with
 * no validation, so nested objects and the properties array are shared by reference with the
 * caller. The two transient timestamps are dropped by Java serialization and read back as zero.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.ApplicationManagerConstants;
import com.fenvetra.ee.controller.api.constants.InstrumentationLevel;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransactionConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ApplicationConfiguration extends APersistentObject
{
    /**
     * Fixed at 1 so Java serialization checks compatibility against this value rather than a
     * computed hash; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null until set; the getter hands back the stored SLA itself, so changes made through it
     * alter this configuration.
     */
    private SLA defaultBusinessTransactionSLA;
    private BusinessTransactionConfiguration defaultTransactionConfiguration;
    private BusinessTransactionConfiguration defaultBackgroundTransactionConfiguration;
    /**
     * Unprefixed call-graph settings, held apart from the per-runtime ones below; setting one
     * never updates the others.
     */
    private CallGraphConfiguration callGraphConfiguration;
    private CallGraphConfiguration dotNetCallGraphConfiguration;
    private CallGraphConfiguration phpCallGraphConfiguration;
    private CallGraphConfiguration nodeJsCallGraphConfiguration;
    private CallGraphConfiguration pythonCallGraphConfiguration;
    private CallGraphConfiguration rubyCallGraphConfiguration;
    /**
     * Both snapshot settings are plain ints that default to 0 when never set, and their setters
     * accept any value including zero or negatives.
     */
    private int snapshotQuietTimePostSLAFailureInMinutes;
    private int snapshotEvaluationIntervalInMinutes;
    /**
     * Transient, so it is not written by Java serialization and reads 0 on a deserialized copy
     * until setLastModificationTimestamp is called again.
     */
    private transient long lastModificationTimestamp;
    /**
     * Unprefixed error settings; each runtime-specific error field below has its own type and is
     * set independently.
     */
    private ErrorConfiguration errorConfig;
    private DotNetErrorConfiguration dotNetErrorConfig;
    private PhpErrorConfiguration phpErrorConfiguration;
    private NodeJsErrorConfiguration nodeJsErrorConfiguration;
    private PythonErrorConfiguration pythonErrorConfiguration;
    private RubyErrorConfiguration rubyErrorConfiguration;
    private InstrumentationLevel instrumentationLevel;
    private boolean ruleProcessingEnabled;
    private StallConfiguration stallConfig;
    private EUMConfiguration eumConfiguration;
    /**
     * Stays null until setProperties is called; the array is kept as passed, not copied.
     */
    private NameValuePair[] properties;
    private boolean asyncActivitySupported;
    /**
     * Plain flag with no logic attached in this class; whatever reads it decides what a locked
     * state means.
     */
    private boolean btDiscoveryLocked;
    private boolean allAgentsDisabled;
    /**
     * Default of 15 minutes, applied only when the object is constructed; deserialized or set
     * values replace it without any range check.
     */
    private int btCleanupTimeframeInMinutes = 15;
    /**
     * Default of 1 call; like the timeframe above, the setter accepts any int, including 0 or
     * negatives.
     */
    private int btCleanupCallCountThreshold = 1;
    /**
     * Defaults to the shared constant in ApplicationManagerConstants, so a new instance follows
     * that constant until setBtRetentionPeriodInHours overrides it.
     */
    private int btRetentionPeriodInHours = ApplicationManagerConstants.DEFAULT_BUSINESS_TRANSACTION_RETENTION_PERIOD_IN_HOURS;

    /**
     * Also transient, so, like lastModificationTimestamp, it is lost through serialization and
     * must be set again on the receiving side.
     */
    private transient long dataGathererConfigTimestampMillis;


    public int getSnapshotQuietTimePostSLAFailureInMinutes()
    {
        return snapshotQuietTimePostSLAFailureInMinutes;
    }

    public void setSnapshotQuietTimePostSLAFailureInMinutes(
            int snapshotQuietTimePostSLAFailureInMinutes)
    {
        this.snapshotQuietTimePostSLAFailureInMinutes = snapshotQuietTimePostSLAFailureInMinutes;
    }

    public int getSnapshotEvaluationIntervalInMinutes()
    {
        return snapshotEvaluationIntervalInMinutes;
    }

    public void setSnapshotEvaluationIntervalInMinutes(
            int snapshotEvaluationIntervalInMinutes)
    {
        this.snapshotEvaluationIntervalInMinutes = snapshotEvaluationIntervalInMinutes;
    }

    public SLA getDefaultBusinessTransactionSLA()
    {
        return defaultBusinessTransactionSLA;
    }

    public void setDefaultBusinessTransactionSLA(SLA defaultBusinessTransactionSLA)
    {
        this.defaultBusinessTransactionSLA = defaultBusinessTransactionSLA;
    }

    public ErrorConfiguration getErrorConfig()
    {
        return errorConfig;
    }

    public void setErrorConfig(ErrorConfiguration errorConfig)
    {
        this.errorConfig = errorConfig;
    }

    public DotNetErrorConfiguration getDotNetErrorConfig() {
        return dotNetErrorConfig;
    }

    public void setDotNetErrorConfig(DotNetErrorConfiguration dotNetErrorConfig) {
        this.dotNetErrorConfig = dotNetErrorConfig;
    }

    public CallGraphConfiguration getCallGraphConfiguration()
    {
        return callGraphConfiguration;
    }

    public void setCallGraphConfiguration(
            CallGraphConfiguration callGraphConfiguration)
    {
        this.callGraphConfiguration = callGraphConfiguration;
    }

    public CallGraphConfiguration getDotNetCallGraphConfiguration()
    {
        return dotNetCallGraphConfiguration;
    }

    public void setDotNetCallGraphConfiguration(
            CallGraphConfiguration dotNetCallGraphConfiguration)
    {
        this.dotNetCallGraphConfiguration = dotNetCallGraphConfiguration;
    }

    public InstrumentationLevel getInstrumentationLevel()
    {
        return instrumentationLevel;
    }

    public void setInstrumentationLevel(InstrumentationLevel instrumentationLevel)
    {
        this.instrumentationLevel = instrumentationLevel;
    }

    /**
     * Returns 0 on a freshly constructed or deserialized instance, because the field is transient
     * and has no initializer.
     */
    public long getLastModificationTimestamp()
    {
        return lastModificationTimestamp;
    }


    public void setLastModificationTimestamp(long lastModificationTimestamp)
    {
        this.lastModificationTimestamp = lastModificationTimestamp;
    }

    public void setRuleProcessingEnabled(boolean ruleProcessingEnabled)
    {
        this.ruleProcessingEnabled = ruleProcessingEnabled;
    }

    public boolean isRuleProcessingEnabled()
    {
        return ruleProcessingEnabled;
    }

    public BusinessTransactionConfiguration getDefaultTransactionConfiguration()
    {
        return defaultTransactionConfiguration;
    }

    public void setDefaultTransactionConfiguration(BusinessTransactionConfiguration defaultTransactionConfiguration)
    {
        this.defaultTransactionConfiguration = defaultTransactionConfiguration;
    }

    public BusinessTransactionConfiguration getDefaultBackgroundTransactionConfiguration()
    {
        return defaultBackgroundTransactionConfiguration;
    }

    public void setDefaultBackgroundTransactionConfiguration(BusinessTransactionConfiguration defaultBackgroundTransactionConfiguration) {
        this.defaultBackgroundTransactionConfiguration = defaultBackgroundTransactionConfiguration;
    }

    /**
     * Still reads and writes stallConfig directly; the deprecation marks the accessors only and
     * changes nothing at runtime.
     */
    @Deprecated
    public void setStallConfig(StallConfiguration stallConfiguration)
    {
        this.stallConfig = stallConfiguration;
    }

    @Deprecated
    public StallConfiguration getStallConfig()
    {
        return stallConfig;
    }

    public EUMConfiguration getEumConfiguration()
    {
        return eumConfiguration;
    }

    public void setEumConfiguration(EUMConfiguration eumConfiguration)
    {
        this.eumConfiguration = eumConfiguration;
    }

	public CallGraphConfiguration getPhpCallGraphConfiguration() {
		return phpCallGraphConfiguration;
	}

	public void setPhpCallGraphConfiguration(CallGraphConfiguration phpCallGraphConfiguration) {
		this.phpCallGraphConfiguration = phpCallGraphConfiguration;
	}

    public PhpErrorConfiguration getPhpErrorConfiguration() {
        return phpErrorConfiguration;
    }

    public void setPhpErrorConfiguration(PhpErrorConfiguration phpErrorConfiguration) {
        this.phpErrorConfiguration = phpErrorConfiguration;
    }

    public CallGraphConfiguration getNodeJsCallGraphConfiguration()
    {
        return nodeJsCallGraphConfiguration;
    }

    public void setNodeJsCallGraphConfiguration(CallGraphConfiguration nodeJsCallGraphConfiguration)
    {
        this.nodeJsCallGraphConfiguration = nodeJsCallGraphConfiguration;
    }

    public NodeJsErrorConfiguration getNodeJsErrorConfiguration()
    {
        return nodeJsErrorConfiguration;
    }

    public void setNodeJsErrorConfiguration(NodeJsErrorConfiguration nodeJsErrorConfiguration)
    {
        this.nodeJsErrorConfiguration = nodeJsErrorConfiguration;
    }

    public CallGraphConfiguration getPythonCallGraphConfiguration() {
        return pythonCallGraphConfiguration;
    }

    public void setPythonCallGraphConfiguration(
            CallGraphConfiguration pythonCallGraphConfiguration) {
        this.pythonCallGraphConfiguration = pythonCallGraphConfiguration;
    }

    public CallGraphConfiguration getRubyCallGraphConfiguration() {
        return rubyCallGraphConfiguration;
    }

    public void setRubyCallGraphConfiguration(
            CallGraphConfiguration rubyCallGraphConfiguration) {
        this.rubyCallGraphConfiguration = rubyCallGraphConfiguration;
    }

    public PythonErrorConfiguration getPythonErrorConfiguration() {
        return pythonErrorConfiguration;
    }

    public void setPythonErrorConfiguration(
            PythonErrorConfiguration pythonErrorConfiguration) {
        this.pythonErrorConfiguration = pythonErrorConfiguration;
    }

    public RubyErrorConfiguration getRubyErrorConfiguration() {
        return rubyErrorConfiguration;
    }

    public void setRubyErrorConfiguration(
            RubyErrorConfiguration rubyErrorConfiguration) {
        this.rubyErrorConfiguration = rubyErrorConfiguration;
    }    

    public long getDataGathererConfigTimestampMillis()
    {
        return dataGathererConfigTimestampMillis;
    }

    public void setDataGathererConfigTimestampMillis(long dataGathererConfigTimestampMillis)
    {
        this.dataGathererConfigTimestampMillis = dataGathererConfigTimestampMillis;
    }

    public boolean isBtDiscoveryLocked()
    {
        return btDiscoveryLocked;
    }

    public void setBtDiscoveryLocked(boolean btDiscoveryLocked)
    {
        this.btDiscoveryLocked = btDiscoveryLocked;
    }

    public int getBtCleanupTimeframeInMinutes()
    {
        return btCleanupTimeframeInMinutes;
    }

    public void setBtCleanupTimeframeInMinutes(int btCleanupTimeframeInMinutes)
    {
        this.btCleanupTimeframeInMinutes = btCleanupTimeframeInMinutes;
    }

    public int getBtCleanupCallCountThreshold()
    {
        return btCleanupCallCountThreshold;
    }

    public void setBtCleanupCallCountThreshold(int btCleanupCallCountThreshold)
    {
        this.btCleanupCallCountThreshold = btCleanupCallCountThreshold;
    }

    public int getBtRetentionPeriodInHours()
    {
        return btRetentionPeriodInHours;
    }

    public void setBtRetentionPeriodInHours(int btRetentionPeriodInHours)
    {
        this.btRetentionPeriodInHours = btRetentionPeriodInHours;
    }

    /**
     * Returns the stored array itself, so editing its elements changes this configuration in
     * place.
     */
    public NameValuePair[] getProperties()
    {
        return properties;
    }

    /**
     * Keeps the caller's array reference, so later edits the caller makes to that array show
     * through getProperties.
     */
    public void setProperties(NameValuePair[] properties)
    {
        this.properties = properties;
    }

    public boolean isAsyncActivitySupported() {
        return asyncActivitySupported;
    }

    public void setAsyncActivitySupported(boolean asyncActivitySupported) {
        this.asyncActivitySupported = asyncActivitySupported;
    }

    public boolean isAllAgentsDisabled() {
        return allAgentsDisabled;
    }

    public void setAllAgentsDisabled(boolean allAgentsDisabled) {
        this.allAgentsDisabled = allAgentsDisabled;
    }
}
