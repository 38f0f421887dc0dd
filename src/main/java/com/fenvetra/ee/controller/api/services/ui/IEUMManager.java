/*
 * Declares a local EJB contract for reading End User Monitoring data and for changing a few EUM
 * settings. It covers browser and synthetic page and ajax performance, mobile breakdowns by
 * carrier, device, connection type, OS version and app version, identifier lists, snapshots, crash
 * data, crash trends, percentile and license info, the EUM cloud host name, per-call event quotas
 * and symbol file uploads. Most reads take an application id and a TimeRangeSpecifier, and mobile
 * reads add a mobile app id and a platform string. List queries take a bundled EventQueryScope,
 * while single items are fetched by a long id. The crash and resource snapshot methods declare
 * plain Exception, unlike the ServerException used elsewhere.
 */
package com.fenvetra.ee.controller.api.services.ui;

import com.appdynamics.eumcloud.browserevent.dto.EUMCloudEventResTimeSnapshot;
import com.appdynamics.eumcloud.synthetic.EUMSyntheticEventStatus;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.EventQueryScope;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.ui.EUMIdentifer;
import com.fenvetra.ee.controller.api.dto.ui.EUMLicenseAndPercentileInfo;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileCrashDetailsData;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileCrashGroupDetailsData;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileCrashGroups;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileCrashSummaryData;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileCustomPerformanceDataAndPercentileInfo;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileMobileAppBuildData;
import com.fenvetra.ee.controller.api.dto.ui.EUMMobileSnapshotData;
import com.fenvetra.ee.controller.api.dto.ui.EUMPageCompositionData;
import com.fenvetra.ee.controller.api.dto.ui.EUMPercentileInformation;
import com.fenvetra.ee.controller.api.dto.ui.EUMPerformanceData;
import com.fenvetra.ee.controller.api.dto.ui.EUMPerformanceDataAndPercentileInfo;
import com.fenvetra.ee.controller.api.dto.ui.EUMPerformanceDataAveraged;
import com.fenvetra.ee.controller.api.dto.ui.EUMSnapshotData;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * APIs for managing and retrieving End User Monitoring (EUM) metrics
 */
@Local
public interface IEUMManager {
    /**
     * Data-source code for real-user data; the public static final modifiers are implicit for
     * interface fields, so this is a compile-time constant inlined into any class that reads it.
     * Its value, 0, must stay different from SYNTH_DATA, 1, or code comparing an int against the
     * two could no longer tell the sources apart. No method declared in this interface takes or
     * returns such a code, so whatever compares against it lives in code that reads these
     * constants.
     */
    public static final int RUM_DATA = 0;
    /**
     * Data-source code for synthetic data, the counterpart of RUM_DATA. As an inlined constant, a
     * changed value only reaches callers once they are recompiled.
     */
    public static final int SYNTH_DATA = 1;

    /**
     * Get graph performance data for RUM/Synthetic pages and ajax requests for specified application id, diagnostic entity, time range
     *
     * @param applicationId
     *         specified application id
     * @param diagnosticData
     *         specified diagnosticEntity
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return RUM graph data for pages and ajax requests for specified application id, diagnostic entity, time range
     * @throws ServerException
     *         in case of any error
     */
    public abstract EUMPerformanceData[] getPageGraphData(long applicationId, ApplicationDiagnosticData diagnosticData,
                                                          TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get average performance data for RUM/synthetic pages and ajax requests for specified application id, diagnostic entity, time range
     *
     * @param applicationId
     *         specified application id
     * @param diagnosticData
     *         specified diagnosticEntity
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return RUM average data for pages and ajax requests for specified application id, diagnostic entity, time range
     * @throws ServerException
     *         in case of any error
     */
    public abstract EUMPerformanceDataAveraged[] getPageAverageData(long applicationId, ApplicationDiagnosticData diagnosticData,
                                                                    TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get graph performance data for ajax requests for specified application id, diagnostic entity, time range
     *
     * @param applicationId
     *         specified application id
     * @param diagnosticData
     *         specified diagnosticEntity
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return RUM graph data for ajax requests for specified application id, diagnostic entity, time range
     * @throws ServerException
     *         in case of any error
     */
    public abstract EUMPerformanceData getRequestGraphData(long applicationId, ApplicationDiagnosticData diagnosticData,
                                                           TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    //RUM
    /**
     * Get averaged page composition data for specified application id, diagnostic entity type on specified page key, time range
     *
     * @param applicationId
     *         specified application id
     * @param dataType
     *         specified diagnosticEntity
     * @param pageKey the page key
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return page composition data for specified application id, diagnostic entity type on specified page key, time range
     * @throws ServerException
     *         in case of any error
     */
    public abstract EUMPageCompositionData getPageCompositionDataAveraged(long applicationId, ApplicationDiagnosticDataType dataType, long pageKey,
                                                                          TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    //RUM
    /**
     *  Get sliced page composition data for specified application id, diagnostic entity type on specified page key, time range
     *
     * @param applicationId
     *         specified application id
     * @param dataType
     *         specified diagnosticEntity
     * @param pageKey the page key
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return page composition data for specified application id, diagnostic entity type on specified page key, time range
     * @throws ServerException
     *         in case of any error
     */
    public abstract EUMPageCompositionData getPageCompositionDataSliced(long applicationId, ApplicationDiagnosticDataType dataType, long pageKey,
                                                                        TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    //RUM
    /**
     *  Get averaged and sliced page composition data for specified application id, diagnostic entity type on specified page key, time range
     *
     * @param applicationId
     *         specified application id
     * @param dataType
     *         specified diagnosticEntity
     * @param pageKey the page key
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return page composition data for specified application id, diagnostic entity type on specified page key, time range
     * @throws ServerException
     *         in case of any error
     */
    public abstract EUMPageCompositionData getPageCompositionDataAveragedAndSliced(long applicationId, ApplicationDiagnosticDataType dataType, long pageKey,
                                                                                   TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     *
     * Get the averaged performance summary for the given request performance data, for specified application id, diagnostic data, time range
     *
     * @param applicationId
     *         specified application id
     * @param diagnosticData
     *          the specified diagnosticData
     * @param timeRangeSpecifier the time range specifier
     * @return the averaged performance summary for the given request performance data, for specified application id, diagnostic data, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAveraged getRequestAverageData(long applicationId, ApplicationDiagnosticData diagnosticData,
                                                                     TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get browsers data for specified application id, time range
     *
     * @param applicationId
     *         specified application id
     * @param timeRangeSpecifier
     *          specified time range
     * @return the performance summary for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getBrowsersData(long applicationId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get devices data for specified application id, time range
     *
     * @param applicationId
     *         specified application id
     * @param timeRangeSpecifier
     *          specified time range
     * @return the performance summary for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getDevicesData(long applicationId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get the carriers data for the give platform(iOS or Android) for specified application id, time range
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the specified mobile app id
     * @param timeRangeSpecifier
     *          the specified time range
     * @param platform
     *          the specified platform
     * @return the carriers data for the give platform for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getMobileCarriersData(long applicationId, long mobileAppId, String platform, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get the devices data for the give platform(iOS or Android) for specified application id, time range
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the specified mobile app id
     * @param timeRangeSpecifier
     *          the specified time range
     * @param platform
     *          the specified platform
     * @return the devices data for the give platform for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getMobileDevicesData(long applicationId, long mobileAppId, String platform, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get the connection types data for the give platform(iOS or Android) for specified application id, time range
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the specified mobile app id
     * @param timeRangeSpecifier
     *          the specified time range
     * @param platform
     *          the specified platform
     * @return the connection types data for the give platform for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getMobileConnectionTypesData(long applicationId, long mobileAppId, String platform, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get the os versions data for the give platform(iOS or Android) for specified application id, time range
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the specified mobile app id
     * @param timeRangeSpecifier
     *          the specified time range
     * @param platform
     *          the specified platform
     * @return the os versions data for the give platform for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getMobileOSVersionsData(long applicationId, long mobileAppId, String platform, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get the application versions data for the give platform(iOS or Android) for specified application id, time range
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the specified mobile app id
     * @param timeRangeSpecifier
     *          the specified time range
     * @param platform
     *          the specified platform
     * @return the application versions data for the give platform for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getMobileVersionsData(long applicationId, long mobileAppId, String platform, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get the applications data for the given platform(iOS or Android) for specified application id, time range
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the specified mobile app id
     * @param timeRangeSpecifier
     *          the specified time range
     * @param platform
     *          the specified platform
     * @return the applications data for the give platform for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceDataAndPercentileInfo getMobileAppsData(long applicationId, long mobileAppId, String platform, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get the browser distribution by country for specified application id, time range
     *
     * @param applicationId
     *         specified application id
     * @param timeRangeSpecifier
     *          specified time range
     * @return the performance summary for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceData[] getBrowserDistributionByCountry(long applicationId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get the device distribution by country for specified application id, time range
     *
     * @param applicationId
     *         specified application id
     * @param timeRangeSpecifier
     *          specified time range
     * @return the performance summary for specified application id, time range
     * @throws ServerException in case of any error
     */
    public abstract EUMPerformanceData[] getDeviceDistributionByCountry(long applicationId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get the EUMIdentifier for the browser data for specified application id
     *
     * @param applicationId
     *         specified application id
     * @return the EUMIdentifier for the browser data for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getBrowserIdentifiers(long applicationId) throws ServerException;

    /**
     * Get the EUMIdentifier for device data for specified application id
     *
     * @param applicationId
     *         specified application id
     * @return the EUMIdentifier for device data for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getDeviceIdentifiers(long applicationId) throws ServerException;

    /**
     * Get the EUMIdentifier for the carriers data for the given platform(iOS or Android) for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *          the specified platform
     * @return the EUMIdentifier for the carriers data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getCarrierIdentifiersForPlatform(long applicationId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the carriers data for the given mobile app and platform for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the application id of the mobile app
     * @param platform
     *          the specified platform
     * @return the EUMIdentifier for the carriers data for the given mobile app for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getCarrierIdentifiersForMobileApp(long applicationId, long mobileAppId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the connection types data for the given platform(iOS or Android) for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *          the specified platform
     * @return the EUMIdentifier for the connection types data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getConnectionTypeIdentifiersForPlatform(long applicationId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the connection types for the mobile app
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the application id of the mobile app
     * @param platform
     *          the specified platform
     * @return the EUMIdentifier for the connection types for the given mobile app
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getConnectionTypeIdentifiersForMobileApp(long applicationId, long mobileAppId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the os versions data for the given platform(iOS or Android) for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *          the specified platform
     *
     * @return the EUMIdentifier for the os versions data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getOSVersionIdentifiersForPlatform(long applicationId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the os versions data for the given mobile app and platform for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the application id of the mobile app
     * @param platform
     *          the specified platform
     *
     * @return the EUMIdentifier for the os versions data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getOSVersionIdentifiersForMobileApp(long applicationId, long mobileAppId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the application versions data for the given platform(iOS or Android) for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *          the specified platform
     *
     * @return the EUMIdentifier for the application versions data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getAppVersionIdentifiersForPlatform(long applicationId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the application versions data for the given mobile app for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the application id of the mobile app
     * @param platform
     *          the specified platform
     *
     * @return the EUMIdentifier for the application versions data for the given mobile app for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getAppVersionIdentifiersForMobileApp(long applicationId, long mobileAppId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the country data for the given platform(iOS or Android) for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *         the specified platform
     * @return the EUMIdentifier for the country data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getCountryIdentifiersForPlatform(long applicationId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the country data for a given mobile app for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *         the specified platform that we are looking up the identifiers for,
     * @param mobileAppKey the mobile app key for the specified app
     * @return the EUMIdentifier for the country data for the given mobile app for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getCountryIdentifiersForMobileApp(long applicationId, String platform, String mobileAppKey) throws ServerException;

    /**
     * Get the EUMIdentifier for the mobile devices data for the given platform(iOS or Android) for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param platform
     *         the specified platform that we are looking up the identifiers for,
     * @return the EUMIdentifier for the mobile devices data for the given platform for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getMobileDeviceIdentifiersForPlatform(long applicationId, String platform) throws ServerException;

    /**
     * Get the EUMIdentifier for the mobile devices data for the given mobile app and platform for specified application id
     *
     * @param applicationId
     *          the specified application id
     * @param mobileAppId
     *          the application id of the mobile app
     * @param platform
     *         the specified platform that we are looking up the identifiers for,
     * @return the EUMIdentifier for the mobile devices data for the given mobile app for specified application id
     * @throws ServerException in case of any error
     */
    public abstract EUMIdentifer[] getMobileDeviceIdentifiersForMobileApp(long applicationId, long mobileAppId, String platform) throws ServerException;

    /**
     * RUM only. Fetch EUMSnapshotData for the configured number of snapshots for specified application id, time range and snapshot types
     *
     * @param eventQueryScope
     *          The request parameters, which are bundled into an object
     * @return array of EUMSnapshotData content for specified application id, options
     * @throws ServerException in case of any error
     */
    public abstract EUMSnapshotData[] getSnapshots(EventQueryScope eventQueryScope)
            throws ServerException;

    /**
     * RUM only. Fetch the EUMSnapshotData with the given id for specified time range
     *
     * @param snapshotId
     *         the snapshot id
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return the EUMSnapshotData content for the given snapshot id
     * @throws ServerException in case of any error
     */
    public abstract EUMSnapshotData getSnapshotById(long snapshotId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Fetch the EUMMobileSnapshotData with the given id for specified time range
     *
     * @param eventId
     *         the snapshot id
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return the EUMMobileSnapshotData content for the given snapshot id
     * @throws ServerException in case of any error
     */
    public abstract EUMMobileSnapshotData getMobileSnapshotById(long eventId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Fetch EUMMobileSnapshotData for the configured number of snapshots for specified mobileAppId, timeRangeSpecifier
     *
     * @param eventQueryScope
     *          The request parameters, which are bundled into an object
     * @return array of EUMMobileSnapshotData content for specified mobile app id, options
     * @throws ServerException in case of any error
     */
    public abstract EUMMobileSnapshotData[] getMobileSnapshots(EventQueryScope eventQueryScope) throws ServerException;

    /**
     * Fetch EUMMobileCrashSummaryData for the configured number of crash summary snapshots for specified applicationId, running time range
     *
     * @param eventQueryScope
     *          The request parameters, which are bundled into an object
     * @return array of EUMMobileCrashSummaryData content for application id, timestamp range, and caller filter
     * @throws ServerException in case of any error
     */
    public abstract EUMMobileCrashSummaryData[] getEumMobileCrashSummaries(EventQueryScope eventQueryScope) throws ServerException;

    /**
     * Fetch EUMMobileCrashSummaryData for given eventSummaryId
     *
     * @param eventSummaryId
     *         the eventSummaryId
     * @param timeRangeSpecifier
     *         the time range specifier
     * @return EUMMobileCrashSummaryData content for the given eventSummaryId
     * @throws ServerException in case of any error
     */
    public abstract EUMMobileCrashSummaryData getEumMobileCrashSummaryById(long eventSummaryId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Fetch report data for mobile crash given event id and crash guid.
     *
     * @param eventId the event id
     * @param crashGUID the crash guid
     * @return the crash details data
     * @throws Exception if failing to fetch data from backend
     */
    public abstract EUMMobileCrashDetailsData getEumMobileCrashDetails(long eventId, String crashGUID) throws Exception;

    /**
     * Fetch snapshot for mobile crash for a given eventId and crash guid.
     *
     * @param eventId the event id
     * @param crashGUID the crash guid
     * @return the crash snapshot data
     * @throws Exception if failing to fetch data from backend
     */
    public abstract EUMMobileCrashDetailsData getEumMobileCrashSnapshot(long eventId, String crashGUID) throws Exception;

    /**
     * Fetch report data for a mobile crash group for a given event id and crash group guid.
     *
     * @param eventId
     *      The event id
     * @param crashGroupGUID
     *      The crash group guid
     * @return the crash group details data
     * @throws Exception if failing to fetch data from backend
     */
    public abstract EUMMobileCrashGroupDetailsData getEumMobileCrashGroupDetails(long eventId, String crashGroupGUID)
            throws Exception;

    /**
     * Fetch crash summary data for mobile crashes for a given time range and mobileApp or platform.
     *
     * @param applicationId the applicationId
     * @param platform the platform, may be null for all platforms
     * @param mobileAppId the mobileAppId
     * @param timeRangeSpecifier the timeRange Filter
     * @param statuses the statuses of the crash groups to filter on, NULL for fetching everything.
     * @return the crash groups for the given filter
     * @throws Exception in case of any error
     */
    public abstract EUMMobileCrashGroups getEumMobileCrashGroups(long applicationId, String platform, long mobileAppId, TimeRangeSpecifier timeRangeSpecifier, String[] statuses)
            throws Exception;

    /**
     * Set the status of crash group to whatever is passed to us, this may be called when the user -> un-resolves a resolved crash group.
     *
     * @param applicationId the applicationId
     * @param crashGroupGUID the crash group GUID to alter state for.
     * @param newStatus      New status this crash group goes into.
     * @throws Exception in case of any error
     */
    public abstract void setEumMobileCrashGroupStatus(long applicationId, String crashGroupGUID, String newStatus)
            throws Exception;

    /**
     * Get the builds of mobile apps that have no dSYM file uploaded
     *
     * @param applicationId  the applicationId
     * @param platform       specified platform
     * @param mobileAppId    specified mobileAppId
     * @return the mobile app builds without dSYM file
     * @throws Exception throws Exception in case of any exception
     */
    public abstract EUMMobileMobileAppBuildData[] getEumMobileAppBuildsWithoutDSYMFile(long applicationId, String platform, long mobileAppId)
            throws Exception;

    /**
     * RUM. Get resource snapshot data for the given applicationId, resourceSnapshotGUID
     *
     * @param applicationId
     *              The application id
     * @param resourceSnapshotGUID
     *              The resource snapshot guid
     * @return the resource snapshot data for the given appid and guid
     * @throws Exception in case of any error
     */
    public abstract EUMCloudEventResTimeSnapshot getResourceSnapshot(long applicationId, String resourceSnapshotGUID)
            throws Exception;

    /**
     * Get crash trend chart data for specified mobile app and specified time range.
     *
     * @param mobileAppId mobileApp id
     * @param appKey the mobile app key
     * @param timeRangeSpecifier specified time range
     * @return a list of crash trend chart data for specified mobile app id and specified time range
     * @throws ServerException throws ServerException in case of any exception
     */
    public EUMPerformanceData[] getCrashTrendDataByMobileApp(long mobileAppId, String appKey,TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get crash trend chart data for specified subtype ALL,ANDROID, IOS and specified time range
     *
     * @param applicationId specified application id
     * @param platform specified platform
     * @param subtype Specified subtype (ALL,ANDROID,IOS)
     * @param timeRangeSpecifier specified time range
     * @return a list of crash trend chart data for specified subtype and time range
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract EUMPerformanceData[] getCrashTrendDataBySubtypeForPlatform(long applicationId, String platform, String subtype, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Get crash trend chart data for specified (subtype) mobile app and specified time range
     *
     * @param applicationId specified application id
     * @param mobileAppId mobile app id
     * @param subtype Specified subtype (mobile app key) to filter for
     * @param timeRangeSpecifier specified time range
     * @return a list of crash trend chart data for specified (subtype) mobile app and time range
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract EUMPerformanceData[] getCrashTrendDataBySubtypeForMobileApp(long applicationId, long mobileAppId, String subtype, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;
    /**
     * Validate EUM license key
     *
     * @param accountName
     *          the account name used in the license key
     * @param licenseKey
     *          the license key
     *
     * @return true if it is valid
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract boolean validateEUMLicenseKey(String accountName, String licenseKey) throws ServerException;

    /**
     * Get EUM Cloud host name
     *
     * @return EUM Cloud host name
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract String getEUMCloudHostName() throws ServerException;

    /**
     * Set EUM Cloud host name
     *
     * @param eumCloudHostName
     *              EUM Cloud host name
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract void setEUMCloudHostName(String eumCloudHostName) throws ServerException;

    /**
     * Get EUM Cloud quota limit on number of page events in each agent call
     *
     * @return quota limit on number of page events in each agent call
     */
    int getEUMCloudPageLimit();

    /**
     * Set EUM Cloud quota limit on number of page events in each agent call
     *
     * @param limit
     *               quota limit on number of page events in each agent call
     */
    void setEUMCloudPageLimit(final int limit);

    /**
     * Get EUM Cloud quota limit on number of ajax events in each agent call
     *
     * @return quota limit on number of ajax events in each agent call
     */
    int getEUMCloudAjaxLimit();

    /**
     * Set EUM Cloud quota limit on number of ajax events in each agent call
     *
     * @param limit
     *               quota limit on number of ajax events in each agent call
     */
    void setEUMCloudAjaxLimit(final int limit);

    /**
     * Get EUM Cloud quota limit on number of mobile network request events in each agent call
     *
     * @return quota limit on number of mobile network request events in each agent call
     */
    int getEUMCloudMobileNetworkRequestLimit();

    /**
     * Set EUM Cloud quota limit on number of mobile network request events in each agent call
     *
     * @param limit
     *          quota limit on number of mobile network request events in each agent call
     */
    void setEUMCloudMobileNetworkRequestLimit(final int limit);

    /**
     * Get mobile network request quota limit for each mobile app in one agent call.
     *
     * @return mobile network request quota limit per app
     */
    int getEUMCloudMobileNetworkRequestPerMobileAppLimit();

    /**
     * Set mobile network request quota limit for each mobile app in one agent call.
     *
     * @param limit mobile network request quota limit per app
     */
    void setEUMCloudMobileNetworkRequestPerMobileAppLimit(final int limit);

    /**
     * Upload dSYM file
     *
     * @param mobileAppKey the mobile app key
     * @param eventVersionCode the version code
     * @throws ServerException throws ServerException in case of any exception
     */
    void uploadDSymFile(String mobileAppKey, long eventVersionCode) throws ServerException;

    /**
     * Upload proguard file
     *
     * @param fileName full file path
     * @param uploadTimestamp the upload timestamp
     * @param mobileAppKey the mobile app key
     * @param eventVersionCode the version code
     * @throws ServerException throws ServerException in case of any exception
     */
    public void uploadProguardFile(String fileName, long uploadTimestamp, String mobileAppKey, String eventVersionCode) throws ServerException;

    /**
     * Get EUM Cloud Usage And Percentile Information Info
     *
     * @param applicationId the applicationId
     * @return  percentile Info specific to EUM
     * @throws ServerException throws ServerException in case of any exception
     */
     public abstract EUMLicenseAndPercentileInfo getLicenseUsageAndPercentileInfo(long applicationId) throws ServerException;

    /**
     * Get EUM Cloud web Percentile Information Info
     *
     * @param applicationId the applicationId
     * @return  percentile Info specific to EUM
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract EUMPercentileInformation getWebPercentileInformation(long applicationId) throws ServerException;

    /**
     * Get EUM Cloud mobile Percentile Information Info
     *
     * @param applicationId the specified applicationId
     * @return   percentile information for the mobile agent
     * @throws ServerException throws ServerException in case of any exception
     */
    public abstract EUMPercentileInformation getMobilePercentileInformation(long applicationId) throws ServerException;

    /**
     * Get custom metrics data (mean and percentile) for specified mobile app and specified time range
     *
     * @param applicationId specified application id
     * @param mobileAppId specified mobileAppId
     * @param timeRangeSpecifier specified time range
     * @return a list of custom metrics data and percentile info specific to mobile app and time range
     * @throws ServerException throws ServerException in case of any exception
     */
    EUMMobileCustomPerformanceDataAndPercentileInfo getCustomDataForMobileApp(long applicationId, long mobileAppId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get aggregated info points for mobile app and specified time range
     *
     * @param applicationId specified application id
     * @param mobileAppId specified mobileAppId
     * @param timeRangeSpecifier specified time range
     * @return info points specific to mobile app and time range
     */
    EUMMobileCustomPerformanceDataAndPercentileInfo getInfoPointsForMobileApp(long applicationId, long mobileAppId, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get aggregated custom data for mobileAppIds for specified platform and specified time range. Platform may be null, Android and iOS.
     *
     * @param applicationId specified application id
     * @param platform specified platform, may be null.
     * @param timeRangeSpecifier specified time range
     * @return a list of custom data specific to mobile app and time range
     */
    EUMMobileCustomPerformanceDataAndPercentileInfo getCustomDataForPlatform(long applicationId, String platform, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Get latest 'count' of EUMSyntheticEventStatus records for a job belonging to an application, only of said job.
     *
     * @param applicationId application id
     * @param count Maximum number of records to fetch.
     * @return array of EUMSyntheticEventStatus records if available
     */
    public EUMSyntheticEventStatus[] getLatestOnDemandSyntheticEventsStats(long applicationId, int count) throws ServerException;
    /**
     * Reset the accountConfig, eum error creds by passing current account name.
     *
     * @param accountName the accountName
     * @throws ServerException in case of any error
     */
    public void resetEUMUIAnalyticsConfigure(String accountName) throws ServerException;

    /**
     * Form and return eum service analytics hostname.
     * @return the eum service analytics hostname
     */
    public abstract String getEUMAnalyticsServiceHostName();

    /**
     * Get synthetic Pro info
     *
     * @return the synthetic Pro boolean value.
     */
    boolean checkIfCurrentAccountHasSyntheticPro();
}
