/*
 * Declares the local EJB contract through which controller code reads and changes configuration
 * settings and inspects or flushes the Hibernate second-level and query caches. Most members are
 * typed accessors that each return a single int, boolean or String setting, while writes go
 * through setControllerFlag, setConfigurationValue and a few dedicated setters. Because of @Local,
 * only callers inside the same application can inject or look it up; it is not exposed as a remote
 * interface.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.ConfigurationItem;
import com.fenvetra.ee.controller.api.dto.HibernateQueryStatisticSummary;
import com.fenvetra.ee.controller.api.dto.HibernateQueryStatistics;
import com.fenvetra.ee.controller.api.dto.SecondLevelCacheStatistics;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
public interface IConfigurationManager {
    @AS3CodeGen(exclude = true)
    void setControllerFlag(String name, String value);

    @AS3CodeGen(exclude = true)
    void setNewAgentBackendResolutionEnabled(boolean jsonBackendResolutionEnabled);

    /**
     * Both the argument and the result are boxed Boolean, so either may be null, and a caller that
     * unboxes the result must check for null first. This is the only member here that declares
     * IllegalOperationException, so a refused change arrives as its own checked exception, apart
     * from ServerException.
     */
    @AS3CodeGen(exclude = true)
    Boolean setTierSpecificBackendResolutionConfigSentToAgents(Boolean tierSpecifiBackendResolutionConfigSentToAgents) throws IllegalOperationException;

    /**
     * The statistics getters return arrays, so callers must handle an empty array as well as a
     * populated one, and all three declare ServerException.
     */
    @AS3CodeGen(exclude = true)
    SecondLevelCacheStatistics[] getCacheStatistics() throws ServerException;

    @AS3CodeGen(exclude = true)
    HibernateQueryStatisticSummary getHibernateQueryStatisticsSummary() throws ServerException;

    @AS3CodeGen(exclude = true)
    HibernateQueryStatistics[] getHibernateQueryStatistics() throws ServerException;

    /**
     * resetCacheStatistics, clearEntitiesCache and refreshEntitiesCache declare ServerException.
     * evictStaleCacheElements and the three String-taking evict and clear methods below declare no
     * checked exception, so a failure in those can reach the caller only as an unchecked
     * exception.
     */
    @AS3CodeGen(exclude = true)
    void resetCacheStatistics() throws ServerException;

    @AS3CodeGen(exclude = true)
    void clearEntitiesCache() throws ServerException;

    @AS3CodeGen(exclude = true)
    void evictStaleCacheElements();

    @AS3CodeGen(exclude = true)
    void refreshEntitiesCache() throws ServerException;

    @AS3CodeGen(exclude = true)
    void clearHibernateQueryCache(String region);

    @AS3CodeGen(exclude = true)
    void evictEntityClassFromHibernateCache(String cachedEntityClassName);

    @AS3CodeGen(exclude = true)
    void evictCollectionsFromHibernateCache(String collectionRole);

    /**
     * Looks up one item by key and does not declare ServerException, unlike
     * getAllConfigurationItems, which returns every item as an array.
     */
    @AS3CodeGen(exclude = true)
    ConfigurationItem getConfigurationItem(String key);

    ConfigurationItem[] getAllConfigurationItems()
            throws ServerException;

    /**
     * Takes both name and value as text, while the getters below return settings as int, boolean
     * or String.
     */
    void setConfigurationValue(String name, String value)
            throws ServerException;

    /**
     * From here on, the retention, buffer, limit and timeout getters return primitive int, so none
     * can signal an unset value with null. Only
     * getStacktraceApplicationDiagnosticDataPurgeFrequencyInMinutes names a unit, so confirm each
     * period's unit before comparing or adding two of them.
     */
    @AS3CodeGen(exclude = true)
    int getMetricsRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getMetricsTenMinRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getMetricsMinRetentionPeriod();

    /**
     * isBlitzEnabled and isBlitzReadEnabled are separate booleans, so a caller must not infer one
     * from the other.
     */
    boolean isBlitzEnabled();

    boolean isBlitzReadEnabled();

    int getBlitzMetricsTenMinRetentionPeriod();

    int getBlitzMetricsMinRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getNodeRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getSnapshotsRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getProcessSnapshotsRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getMachineSnapshotsRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getEventsRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getEventCountsCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getIncidentsRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getMetricCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getBaselineCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getRequestCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getProcessSnapshotCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getMachineSnapshotCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getEventsCacheRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getMetricsBufferSize();

    @AS3CodeGen(exclude = true)
    int getWriteParallelThreadCount();

    @AS3CodeGen(exclude = true)
    int getReadParallelThreadCount();

    @AS3CodeGen(exclude = true)
    int getSnapshotsBufferSize();

    @AS3CodeGen(exclude = true)
    int getProcessSnapshotsBufferSize();

    @AS3CodeGen(exclude = true)
    int getMachineSnapshotsBufferSize();

    @AS3CodeGen(exclude = true)
    int getEventsBufferSize();

    @AS3CodeGen(exclude = true)
    int getEventsNotificationEmailClamp();

    @AS3CodeGen(exclude = true)
    int getMailSMTPConnectionTimeout();

    @AS3CodeGen(exclude = true)
    int getMailSMTPSocketIOTimeout();

    @AS3CodeGen(exclude = true)
    int getNodePermanentDeletionPeriod();

    @AS3CodeGen(exclude = true)
    int getBackendPermanentDeletionPeriod();

    @AS3CodeGen(exclude = true)
    boolean isControllerMultiTenant();

    @AS3CodeGen(exclude = true)
    boolean isApplicationBatchImportFeatureEnabled();

    @AS3CodeGen(exclude = true)
    int getBusinessTransactionRetentionPeriod();

    @AS3CodeGen(exclude = true)
    boolean disableDashboardMetricsCaching();

    @AS3CodeGen(exclude = true)
    int getApplicationDiagnosticDataRetentionPeriodAfterJVMRestart();

    @AS3CodeGen(exclude = true)
    int getStacktraceApplicationDiagnosticDataRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getStacktraceApplicationDiagnosticDataPurgeFrequencyInMinutes();

    @AS3CodeGen(exclude = true)
    boolean isADDPurgeEnabled();

    @AS3CodeGen(exclude = true)
    int getApplicationDiagnosticDataUpdatingPeriod();

    @AS3CodeGen(exclude = true)
    int getApplicationDiagnosticDataUpdatingBatchCount();

    @AS3CodeGen(exclude = true)
    public String getServerId();

    @AS3CodeGen(exclude = true)
    public String getVendorId();

    @AS3CodeGen(exclude = true)
    public String getSchemaVersion();

    @AS3CodeGen(exclude = true)
    public String getImplementationVersion();

    @AS3CodeGen(exclude = true)
    public String getPerformanceProfile();

    /**
     * Returns a keystore password as a String, so keep the result out of logs and exception
     * messages.
     */
    @AS3CodeGen(exclude = true)
    String getScsKeystorePassword();

    @AS3CodeGen(exclude = true)
    boolean isSecurityPatchFixedSamlUserPassword();

    /**
     * isBigController and isHugeController are independent booleans, and their signatures do not
     * say whether both can be true at once.
     */
    @AS3CodeGen(exclude = true)
    boolean isBigController();

    @AS3CodeGen(exclude = true)
    boolean isHugeController();

    @AS3CodeGen(exclude = true)
    boolean isDisableHistoricalTransactionalFlow();

    @AS3CodeGen(exclude = true)
    int getTopSummaryStatsBufferSize();

    /**
     * Top summary stats keep one retention getter per rollup (five-minute, one-hour and
     * twelve-hour), plus getTopSummaryStatsDetailStringRetentionSize for the detail strings.
     */
    @AS3CodeGen(exclude = true)
    int getTopSummaryStatsFiveMinuteRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getTopSummaryStatsOneHourRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getTopSummaryStatsTwelveHourRetentionPeriod();

    @AS3CodeGen(exclude = true)
    int getTopSummaryStatsDetailStringRetentionSize();

    @AS3CodeGen(exclude = true)
    boolean isAuditEnabled();

    @AS3CodeGen(exclude = true)
    int getAuditLogRetentionPeriod();

    @AS3CodeGen(exclude = true)
    boolean isUsageDataEnabled();

    @AS3CodeGen(exclude = true)
    int getAgentBatchRestartSize();

    @AS3CodeGen(exclude = true)
    int getAgentBatchRestartIntervalMins();

    /**
     * The four per-minute upload limits for events, RSDs, PSDs and MSDs are separate ints, so
     * changing one kind's limit does not affect the others.
     */
    @AS3CodeGen(exclude = true)
    int getEventsUploadLimitPerMin();

    @AS3CodeGen(exclude = true)
    int getRSDsUploadLimitPerMin();

    @AS3CodeGen(exclude = true)
    int getPSDsUploadLimitPerMin();

    @AS3CodeGen(exclude = true)
    int getMSDsUploadLimitPerMin();

    /**
     * Registration limits are exposed one getter per kind, and those from
     * getStackTraceADDRegistrationLimit through getBackendRegistrationLimit carry no AS3CodeGen
     * exclusion.
     */
    @AS3CodeGen(exclude = true)
    int getMetricRegistrationLimit();

    @AS3CodeGen(exclude = true)
    int getErrorADDRegistrationLimit();

    @AS3CodeGen(exclude = true)
    int getAsyncThreadTrackingADDRegistrationLimit();

    int getStackTraceADDRegistrationLimit();

    int getMemoryADDRegistrationLimit();

    int getTrackedObjectADDRegistrationLimit();

    int getCollectionsADDRegistrationLimit();

    int getServiceEndpointADDRegistrationLimit();

    int getBackendRegistrationLimit();

    @AS3CodeGen(exclude = true)
    boolean isLicenseUsagePersistingEnabled();

    @AS3CodeGen(exclude = true)
    String getLicenseUsageAccountName();

    @AS3CodeGen(exclude = true)
    String getLicenseUsageApplicationName();

    @AS3CodeGen(exclude = true)
    String getLicenseUsageComponentName();

    @AS3CodeGen(exclude = true)
    String getLicenseUsageNodeName();

    boolean isEumMobileAnalyticsCrashDashboardEnabled();

    boolean isEumWebAnalyzeEnabled();

    /**
     * The two Eum lite checks declare ServerException, unlike the other Eum getters, so callers
     * need a handler for them.
     */
    boolean isEumWebLiteEnabled() throws ServerException;

    public boolean isEumMobileLiteEnabled() throws ServerException;

    @AS3CodeGen(exclude = true)
    String getPushNotificationServiceURI();

    @AS3CodeGen(exclude = true)
    boolean isPushNotificationServiceEnabled();

    /**
     * The two Local getters form one URL-and-key pair and the two Server getters another, each
     * value returned as a separate String.
     */
    public String getAnalyticsLocalStoreUrl();

    public String getAnalyticsServerStoreUrl();

    public String getAnalyticsLocalControllerKey();

    public String getAnalyticsServerControllerKey();

    @AS3CodeGen(exclude = true)
    int getAnalyticsScheduledQueriesBatchSize();

    public boolean isAnalyticsRelevantFieldsEnabled();

    int getDBMonEventPublisherESClientBatchSize();

    int getDBmonEventPublisherAsyncTaskBatchSize();

    int getDBmonEventPublisherAsyncTaskInterval();

    //  The length of the message queue
    int getDBmonEventPublisherQueueSize();

    //  The number of event publisher threads
    int getDBmonEventPublisherThreadCount();

    int getDBMonEntityPurgeInterval();

    int getDBMonEntityPartitionPeriod();

    int getDBMonEntityPartitionRetentionPeriod();

    public String getEumCloudHostName();

    public String getEumAnalyticsServiceHostName();

    public String getEumBeaconHostName();

    public String getEumBeaconHostNameHttps();

    public String getEumAdrumExtensionUrlTemplate();

    public String getEumAdrumExtensionHttpsUrlTemplate();

    /**
     * The HTTP session, UI inactivity and agent session timeouts are three separate ints, and none
     * is derived from another in this interface.
     */
    public int getHttpSessionInactiveTimeout();

    public int getUiInactivityTimeout();

    public int getAgentSessionTimeout();

    public boolean isAuditLogFileEnabled();

    public String getAuditLogFileLocation();

    public int getAuditLogFileSize();

    public boolean isAasRemoteExecutionEnabled();

    public String getAasServiceDiscoveryHostName();

    public String getAasServiceExecutionHostName();

    public int getAasMaxServiceRetry();

    public int getAasReadTimeoutMillis();

    public String getAasServiceAclToken();

    public String getAasDiscoveryAclToken();

    public boolean isHotspotsLearningEnabled();

    public String getSystemUseNotificationMessage();

    public boolean isCacheBTMetrics();

    public boolean isRSDcountCacheEnabled();
}
