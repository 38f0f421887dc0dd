/*
 * Declares the local EJB contract for application diagnostic data (ADDs): filtered queries,
 * exclusion and reactivation, deletion with a separate metric cleanup, renaming, stack-trace reads
 * and page performance summaries. It also manages app-agent operations, which can be created and
 * queued on a node, queried by filter, cancelled, fetched, deleted and timed out. Bulk calls take
 * long varargs of ids, so passing no ids is legal Java. Most methods declare ServerException.
 * getExistingDataByKeyAndType and timeoutOldAppAgentOperations do not, so any failure there
 * reaches the caller only as an unchecked exception.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.controller.api.dto.AppAgentOperationFilter;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticDataFilter;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.ErrorPerformanceSummary;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;
import com.fenvetra.ee.controller.api.dto.ui.MobileRequestPagePerformanceSummaryAndPercentileInfo;
import com.fenvetra.ee.controller.api.dto.ui.PagePerformanceSummaryAndPercentileInfo;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Application Diagnostic Data Manager APIs
 *
 */
@Local
public interface IApplicationDiagnosticDataManager {

    /**
     * Takes the same ApplicationDiagnosticDataFilter as the Details variant below. Use this one
     * when the DIRTY AAOs that variant adds back are not wanted.
     */
    public ApplicationDiagnosticData[] getApplicationDiagnosticDatas(ApplicationDiagnosticDataFilter filter) throws ServerException;

    /**
     * This is same as getApplicationDiagnosticDatas except that it also bring back the DIRTY AAOs
     * @param filter the specified fiter
     * @return  an array of {@link ApplicationDiagnosticData} objects
     * @throws ServerException on an error
     */

    public ApplicationDiagnosticData[] getApplicationDiagnosticDatasDetails(ApplicationDiagnosticDataFilter filter) throws ServerException;

    /**
     * The entity and time range choose the data. includeTier is a caller-chosen flag that goes
     * straight through this signature to the implementation.
     */
    public ErrorPerformanceSummary[] getErrorPerformanceSummaries(EntityDefinition entity, TimeRangeSpecifier timeRange,
                                                                  boolean includeTier) throws ServerException;

    /**
     * Deletes a number of ADDs with the specified ids
     *
     * @param applicationDiagnosticDataIds set of application diagnostic data ids to be deleted
     * @throws ServerException
     */
    public ApplicationDiagnosticData[] deleteApplicationDiagnosticDatas(long... applicationDiagnosticDataIds) throws ServerException;

    /**
     * Takes the same varargs ADD ids as deleteApplicationDiagnosticDatas but returns nothing,
     * whereas that method hands back ApplicationDiagnosticData records.
     */
    public void deleteMetricsForADDs(long... applicationDiagnosticDataIds) throws ServerException;

    /**
     * Matches on a composite key (application, component, node, id and name) plus the source data
     * type. It declares no ServerException, so callers have no checked failure to handle here.
     */
    ApplicationDiagnosticData getExistingDataByKeyAndType(long applicationId, long componentId, long nodeId, long id, String name, ApplicationDiagnosticDataType fromDataType);

    /**
     * Single-id lookup. Unlike the composite-key lookup above, it declares ServerException.
     */
    ApplicationDiagnosticData getApplicationDiagnosticDataById(long applicationDiagnosticDataId) throws ServerException;

    /**
     * Given a number of ADDs, excludes them all
     * @param applicationDiagnosticDataId number of ADDs to exclude
     * @return  the ids of all the ADDs that got excluded
     * @throws ServerException on server error
     */
    public long[] excludeApplicationDiagnosticDatas(long... applicationDiagnosticDataId) throws ServerException;

    /**
     *
     * @param state TRUE is to exclude and FALSE is to activate
     * @param applicationDiagnosticDataId number of ADDs to exclude/activate
     * @return  the ids of all the ADDs that got excluded
     * @throws ServerException on server error
     */
    public long[] excludeApplicationDiagnosticData(boolean state,long... applicationDiagnosticDataId) throws ServerException;

    /**
     * Given a number of ADDs, unexcludes them all
     * @param applicationDiagnosticDataId number of ADDs to unexclude
     * @return  the ids of all the ADDs that got unexcluded
     * @throws ServerException on server error
     */
    public long[] unExcludeApplicationDiagnosticDatas(long... applicationDiagnosticDataId) throws ServerException;

    /**
     * Given an {@link AppAgentOperation} onjet, add all the relevants info and queue it for execution on the App Agent
     * @param appAgentOperation op object to be synced and queued up on the Controller
     * @return the sync'ed up object from the Controller
     * @throws ServerException server error
     */
    public AppAgentOperation createAppAgentOperationOnNode(AppAgentOperation appAgentOperation) throws ServerException;

    /**
     * Given an {@link AppAgentOperationFilter} filter with all the desired filter params, get all operations matching the filter
     * @param filter  {@link AppAgentOperationFilter} to be used to retrieve the operations
     * @return  all AppAgentOps that matched the filter
     * @throws ServerException server error
     */
    public AppAgentOperation[] getAgentOperations(AppAgentOperationFilter filter) throws ServerException;

    /**
     * Given an op ID, set the op state and cancelled process state to CANCELLED
     * @param appAgentOperationId ID of op to be cancelled
     * @throws ServerException server error
     */
    public void markAppAgentOperationAsCancelled(long appAgentOperationId) throws ServerException;

    /**
     * Given an op ID, retrieve the associated {@link AppAgentOperation} object
     * @param appAgentOperationId  ID of op to be retrieved
     * @return  an instance of AppAgentOperation
     * @throws ServerException server error
     */
    public AppAgentOperation getAppAgentOperationById(long appAgentOperationId) throws ServerException;

    /**
     * Given an array of Op Ids, delete all associated {@link AppAgentOperation} objects and all relevant Power Monitors
     * @param appAgentOperationIds Op Ids of the ops to be deleted
     * @throws ServerException  dbms error
     */
    public void deleteAppAgentOperations(long... appAgentOperationIds) throws ServerException;

    /**
     * Returns nothing, so a check that fails can reach the caller only as a thrown exception. The
     * plural form on the next line drops diagnosticDataId and takes only the application id and
     * the singleRemove flag.
     */
    public void validateSynthAndRUMADDRemoval(long applicationId, long diagnosticDataId, boolean singleRemove) throws ServerException;

    public void validateSynthAndRUMADDRemovals(long applicationId, boolean singleRemove) throws ServerException;

    public void setApplicationDiagnosticDataName(long adsId, String addName) throws ServerException;

    /**
     * Takes no arguments and declares no checked exception, so it can be called without a try
     * block. No age cutoff is passed in, so the implementation alone decides which operations
     * count as old.
     */
    public void timeoutOldAppAgentOperations();

    /**
     * Returns a two-level array of ADThrowable for the given ADD ids. getStackTraceNameValuePair
     * takes the same ids but returns a flat NameValuePair array.
     */
    public ADThrowable[][] getStrackTraceDetails(long... adds) throws ServerException;

    public NameValuePair[] getStackTraceNameValuePair(long... adds) throws ServerException;

    /**
     * Batch form that accepts any number of config entities and returns a two-dimensional array.
     * The paginated method below handles one entity at a time.
     */
    public ApplicationDiagnosticData[][] getApplicationDiagnosticDatasReferencedByConfigEntities(EntityDefinition... configEntities) throws ServerException;

    /**
     * pageNumber and pageSize are plain ints with no stated base or bounds, so the implementation
     * decides whether the first page is 0 or 1.
     */
    public ApplicationDiagnosticData[] getApplicationDiagnosticDatasReferencedByConfigEntityPaginated(EntityDefinition configEntity, int pageNumber, int pageSize) throws ServerException;

    /**
     * The three-day window is fixed in the method and not passed as a parameter, so callers cannot
     * change it through this signature. The plural form below drops addId and checks the
     * application as a whole.
     */
    public boolean addHasMetricDataInLastThreeDays(long applicationId, long addId, boolean errorsOnly) throws ServerException;

    public boolean addsHaveMetricDataInLastThreeDays(long applicationId, boolean errorsOnly) throws ServerException;

    /**
     * Returns the same PagePerformanceSummaryAndPercentileInfo type as the mobile reader on the
     * next line, which has no browserAppsOnly flag.
     */
    public PagePerformanceSummaryAndPercentileInfo getPagePerformanceSummariesAndPercentileInfo(long applicationId, TimeRangeSpecifier timeRange, boolean browserAppsOnly) throws ServerException;

    public PagePerformanceSummaryAndPercentileInfo getMobilePerformanceSummariesAndPercentileInfo(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;
    /**
     * Narrows the mobile summary to one mobileAppId and returns a
     * MobileRequestPagePerformanceSummaryAndPercentileInfo instead of the shared page type. It is
     * the only member of this interface marked with the AS3CodeGen exclusion.
     */
    @AS3CodeGen(exclude = true)
    public MobileRequestPagePerformanceSummaryAndPercentileInfo getMobilePerformanceSummariesForMobileApplication(long applicationId, TimeRangeSpecifier timeRange, long mobileAppId) throws ServerException;
}
