/*
 * Declares the local EJB contract for business transactions (BTs) and the objects that represent
 * them. It covers naming, grouping, exclusion and deletion; thresholds, snapshot and on-demand
 * policies at the application and per-BT level; performance summaries, flow-map and dashboard
 * graph data; and diagnostic sessions with their sampled request segments. Entities are addressed
 * by numeric ids (application, BT object, node, group) or by a TransactionFlowItemIdentifier for
 * tiers and backends. Most readers take a TimeRangeSpecifier, and flow-map and dashboard readers
 * also take a baseline application id. Bulk changes take BT ids as long varargs, which Java
 * requires to be the last parameter, so any flag comes first.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.EumAutoEnablePossibleType;
import com.fenvetra.ee.controller.api.dto.ApplicationCompnentNodePerformanceRequestStats;
import com.fenvetra.ee.controller.api.dto.BTResponseTimeViolationEventDetails;
import com.fenvetra.ee.controller.api.dto.BTThresholds;
import com.fenvetra.ee.controller.api.dto.BackendPerformanceRequestStats;
import com.fenvetra.ee.controller.api.dto.CallGraphConfiguration;
import com.fenvetra.ee.controller.api.dto.DashboardGraphData;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.filter.ApplicationPerformanceSummaryView;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.DiagnosticSession;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ABusinessTransactionObject;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AccountPerformanceDetails;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ApplicationComponentNodePerformanceDetails;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ApplicationComponentStats;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ApplicationPerformanceDetails;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ApplicationPerformanceSummary;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTCallGraphStats;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTSegmentStats;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransactionGroup;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransactionObjectPerformanceDetails;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransactionObjectPerformanceSummary;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceRequestStats;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Local view only: every method here is reached in-process through the container.
 */
@Local
public interface IBusinessTransactionManager {

    /**
     * A field in an interface is implicitly public static final. A string constant like this one
     * is also inlined into callers at compile time, so callers compiled against an old value keep
     * it until they are recompiled. Its value is the same text as its name.
     */
    String DEFAULT_BT_CONFIG = "DEFAULT_BT_CONFIG";

    /**
     * Renames by BT object id and returns nothing. To see the stored name, read the object back
     * through getBusinessTransactionObject or the summary readers.
     */
    void setBusinessTransactionObjectName(long btObjectId, String newName) throws ServerException;

    /**
     * returns only summary information of the business transactions in the application. This does not return information
     * such as the application components these transactions span, full names of transactions, etc.
     * Returns BusinessTransactionObject(s)
     *
     * @param applicationId
     * @return Array of BusinessTransactionObject
     * @throws ServerException
     */
    ABusinessTransactionObject[] getBusinessTransactionObjects(long applicationId) throws ServerException;

    /**
     * Get summary information of business transactions
     * Returns BusinessTransactionObject(s)
     *
     * @param btObjectIds
     * @return Array of BusinessTransactionObject
     * @throws ServerException
     */
    ABusinessTransactionObject[] getBusinessTransactionObjectSummaries(long... btObjectIds) throws ServerException;

    /**
     * Get detailed information of a business transaction
     * Sample Properties: businessTransactionEntryPoints, businessTransactionCorrelationConfigs
     *
     * @param btObjectId
     * @return a BusinessTransactionObject
     * @throws ServerException
     */
    ABusinessTransactionObject getBusinessTransactionObject(long btObjectId) throws ServerException;

    /**
     * Returns an array because a name lookup within one application can match more than one
     * BusinessTransaction. Nothing in the signature treats the name as a unique key.
     */
    @AS3CodeGen(exclude = true)
    BusinessTransaction[] getBusinessTransactionsByName(long applicationId, String btName) throws ServerException;

    /**
     * Returns the created BusinessTransactionGroup. The delete and membership calls below address
     * groups only by id, so callers take that id from the returned object.
     */
    BusinessTransactionGroup createBusinessTransactionGroup(BusinessTransactionGroup transactionGroup) throws ServerException;

    /**
     * Deletes by group id alone and returns nothing.
     */
    void deleteBusinessTransactionGroup(long groupId) throws ServerException;

    /**
     * Any number of member ids may follow the group id. A call with no member ids is legal Java,
     * and removeMembersFromGroup has the same shape.
     */
    void addMembersToGroup(long groupId, long... memberIds) throws ServerException;

    void removeMembersFromGroup(long groupId, long... memberIds) throws ServerException;

    /**
     * All business transaction performance summaries for this application
     *
     * @param applicationId
     * @param tr
     * @return
     * @throws ServerException
     */
    BusinessTransactionObjectPerformanceSummary[] getBusinessTransactionObjectPerformanceSummaries(long applicationId,
                                                                                                   TimeRangeSpecifier tr)
            throws ServerException;

    /**
     * Business transaction performance summaries for the specified business transactions of this application
     *
     * @param applicationId
     * @return
     * @throws ServerException
     */
    BusinessTransactionObjectPerformanceSummary[] getBusinessTransactionObjectPerformanceSummariesForBtIds(long applicationId, long[] btIds, TimeRangeSpecifier tr) throws ServerException;

    /**
     * All Backend performance summaries for this application
     *
     * @param applicationId
     * @return
     * @throws ServerException
     */
    BackendPerformanceRequestStats[] getBackendsPerformanceRequestStats(long applicationId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Call Graph for BTO
     *
     * @param btoId
     * @return
     * @throws ServerException
     */
    BTCallGraphStats getBusinessTransactionCallGraphStats(long btoId, long baselineAppId, boolean filterDataIds, TimeRangeSpecifier tr)
            throws ServerException;

    /**
     * @param transactionFlowItemIdentifier
     * @param tr
     * @return
     * @throws ServerException
     * @throws IllegalOperationException
     */
    ApplicationComponentStats getApplicationComponentAndNodeStatsForPath(String transactionFlowItemIdentifier,
                                                                         TimeRangeSpecifier tr) throws ServerException, IllegalOperationException;

    /**
     * Flow Map of this business transaction object.
     *
     * @param btoId
     * @return
     * @throws ServerException
     */
    BusinessTransactionObjectPerformanceDetails getBusinessTransactionObjectFlowMapData(long btoId, boolean outPutOptional,
                                                                                        long baselineAppId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Flow Map Data for Application
     *
     * @param excludeTransactionsThatCallThisApp
     *
     * @param baselineAppId
     * @param tr
     * @return
     * @throws ServerException
     */
    ApplicationPerformanceDetails getApplicationFlowMapData(long applicationId, boolean excludeTransactionsThatCallThisApp,
                                                            long baselineAppId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * The account-wide flow map takes only a time range. Unlike the application, tier and node
     * flow-map readers, it has no application id, baseline id or output flag.
     */
    @AS3CodeGen(exclude = true)
    AccountPerformanceDetails getAccountFlowMapData(TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get Flow Map Data for Application Component
     *
     * @param applicationComponentReferenceIdentifier
     *
     * @param baselineAppId
     * @param tr
     * @return
     * @throws ServerException
     */
    ApplicationPerformanceDetails getApplicationComponentOrUnresolvedBackendFlowMapData(
            TransactionFlowItemIdentifier applicationComponentReferenceIdentifier,
            boolean excludeTransactionsThatCallThisApp, long baselineAppId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get Flow Map Data for Application Component Node
     *
     * @param nodeId
     * @param baselineAppId
     * @param tr
     * @return
     * @throws ServerException
     */
    ApplicationComponentNodePerformanceDetails getNodeFlowMapData(long nodeId, boolean outPutOptional,
                                                                  long baselineAppId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get stats of the requests within business transactions
     *
     * @param applicationComponentReferenceIdentifier
     * @param tr
     * @return
     * @throws ServerException
     */
    BTSegmentStats[] getBTSegmentApplicationComponentStats(TransactionFlowItemIdentifier applicationComponentReferenceIdentifier,
                                                           TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get Exit stats of the requests within business transactions
     *
     * @param applicationComponentReferenceIdentifier
     * @param tr
     * @return
     * @throws ServerException
     */
    BTSegmentStats[] getBTSegmentApplicationComponentExitStats(TransactionFlowItemIdentifier applicationComponentReferenceIdentifier,
                                                               TransactionFlowItemIdentifier exitPointIdentifier,
                                                               TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get stats of the requests within business transactions
     *
     * @param nodeId
     * @param tr
     * @return
     * @throws ServerException
     */
    BTSegmentStats[] getBTSegmentApplicationComponentNodeStats(long nodeId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get exit  stats of the requests within business transactions
     *
     * @param nodeId
     * @param tr
     * @return
     * @throws ServerException
     */
    BTSegmentStats[] getBTSegmentApplicationComponentNodeExitStats(long nodeId, TransactionFlowItemIdentifier exitPointIdentifier,
                                                                   TimeRangeSpecifier tr) throws ServerException;

    /**
     * Get Summaries for all Applications
     *
     * @param tr
     * @param view
     * @return
     * @throws ServerException
     */
    ApplicationPerformanceSummary[] getAllApplicationsPerformanceSummaries(TimeRangeSpecifier tr, ApplicationPerformanceSummaryView view) throws ServerException;


    /**
     * Compute Application Performance Summary for specified apps in batch
     *
     * @param applicationIds
     * @param timeRange
     * @param view
     * @return
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    ApplicationPerformanceSummary[] computeApplicationPerformanceSummariesInBatch(long[] applicationIds, TimeRangeSpecifier timeRange, ApplicationPerformanceSummaryView view) throws ServerException;

    /**
     * Get flow map BusinessTransactionObjectPerformanceDetails for specified Snapshot guid
     *
     * @param snapshotGuid
     * @param tr
     * @param baselineAppId
     * @return
     * @throws ServerException
     */
    BusinessTransactionObjectPerformanceDetails getBTSnapshotFlowMapData(String snapshotGuid, TimeRangeSpecifier tr,
                                                                         long baselineAppId) throws ServerException;

    /**
     * Exclusion is reversed by unExcludeBusinessTransactions, and getExcludedBusinessTransactions
     * lists the excluded BTs of one application. All three take BT object ids, not names.
     */
    @AS3CodeGen(exclude = true)
    void excludeBusinessTransactions(long... btoIds) throws ServerException;

    /**
     * Deletion is separate from exclusion, and only exclusion has an inverse call in this
     * interface.
     */
    void deleteBusinessTransactionObjects(long... btoIds) throws ServerException;

    /**
     * Inverse of excludeBusinessTransactions. Unlike its counterpart, it does not carry the
     * AS3CodeGen exclusion.
     */
    void unExcludeBusinessTransactions(long... btoIds) throws ServerException;

    /**
     * Returns BusinessTransaction DTOs rather than the ABusinessTransactionObject type that the
     * summary readers return.
     */
    @AS3CodeGen(exclude = true)
    BusinessTransaction[] getExcludedBusinessTransactions(long appId) throws ServerException;

    /**
     * NOTE: If callApplyRules is set to true then first changes are applied before applying rules, then the properties are overridden for the rules.
     * If callApplyRules is set to false then only the provided changes are made.
     *
     * @param applicationId
     * @param btRequestThresholds
     * @throws ServerException
     */
    void setApplicationBTRequestThresholds(long applicationId, BTRequestThresholds btRequestThresholds, boolean hardOverWrite, boolean callApplyRules)
            throws ServerException;

    /**
     * Sets incidents-configuration for a collection of business transaction objects
     *
     * @param requestThresholds new bt requests thresholds
     * @param btoIds                 ids of the business transaction objects to be updated
     * @throws ServerException on error
     */
    public void setBusinessTransactionObjectsRequestThresholds(BTRequestThresholds requestThresholds, long[] btoIds) throws ServerException;

    /**
     * NOTE: If callApplyRules is set to true then first changes are applied before applying rules, then the properties are overridden for the rules.
     * If callApplyRules is set to false then only the provided changes are made.
     *
     * @param applicationId
     * @param snapshotCollectionPolicy
     * @param hardOverWrite
     * @param callApplyRules
     * @throws ServerException
     */
    void setApplicationSnapshotCollectionPolicy(long applicationId, SnapshotCollectionPolicy snapshotCollectionPolicy,
                                                boolean hardOverWrite, boolean callApplyRules) throws ServerException;

    /**
     * Per-BT counterpart of setApplicationSnapshotCollectionPolicy. It has no hardOverWrite or
     * callApplyRules flags, only the policy and the target BT ids.
     */
    void setSnapshotCollectionPolicyForTransactions(SnapshotCollectionPolicy snapshotCollectionPolicy, long... btoIds) throws ServerException;

    /**
     * Follows the same hardOverWrite and callApplyRules pattern as the application-level threshold
     * and snapshot-policy setters. maxOnDemandSnapshots and onDemandDuration are plain ints, and
     * no unit is stated for the duration.
     */
    @AS3CodeGen(exclude = true)
    void setApplicationOnDemandSnapshots(long applicationId, int maxOnDemandSnapshots, int onDemandDuration, boolean hardOverWrite,
                                         boolean callApplyRules) throws ServerException;

    /**
     * Per-BT form of the on-demand setting. The two ints come first so that the BT ids can be
     * varargs.
     */
    void collectOnDemandSnapshotsForTransactions(int maxOnDemandSnapshots, int onDemandDuration, long... btoIds) throws ServerException;

    /**
     * quietTime is a single int applied to the whole application, and the signature states no unit
     * for it.
     */
    void setSnapshotQuietTimePostSLAFailure(long applicationId, int quietTime) throws ServerException;

    /**
     * Like the quiet time, evaluationInterval is an application-wide int with no stated unit.
     */
    @AS3CodeGen(exclude = true)
    void setSnapshotEvaluationInterval(long applicationId, int evaluationInterval) throws ServerException;

    /**
     * Takes one transaction id followed by any number of ids passed as hardDataGatherers.
     */
    void setBusinessTransactionDataGathererConfigs(long transactionId, long... hardDataGatherers) throws ServerException;

    /**
     * Error configuration is set per BT object id, not per application.
     */
    void setErrorConfiguration(long btoId, ErrorConfiguration errorConfiguration) throws ServerException;

    /**
     * The AgentType argument qualifies the update, so callers must pass the type of agent the
     * call-graph configuration is meant for.
     */
    void setCallGraphConfiguration(long btoId, CallGraphConfiguration configuration, AgentType agentType) throws ServerException;

    /*
    * Get performance request stats for infra entities specified by the infrastructure identifier
    */
    PerformanceRequestStats getPerformanceRequestStatsforApplicationInfrastructure(long applicationId, TimeRangeSpecifier timeRange, EntityDefinition infrastructureEntityDef) throws ServerException;

    /**
     * Get performance request stats for business transaction objects specified by the BTO identifier
     *
     * @param btoId
     * @param tr
     * @return
     * @throws ServerException
     */
    PerformanceRequestStats getPerformanceRequestStatsForBusinessTransactionObject(long btoId, TimeRangeSpecifier tr, EntityDefinition btoIdentifier) throws ServerException;

    /**
     * Node-level counterpart of getPerformanceRequestStatsForBusinessTransactionObject. It returns
     * an array of stats instead of one PerformanceRequestStats and takes no EntityDefinition.
     */
    ApplicationCompnentNodePerformanceRequestStats[] getAllNodesPerformanceRequestStatsForBusinessTransaction(long btoId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * The dashboard graph readers share one shape: an entity selector, a time range, a baseline
     * application id and errorsOnly. They differ only in how the entity is addressed: application
     * id here, then flow item identifier, node id and BT id.
     */
    DashboardGraphData getApplicationDashboardGraphData(long applicationId, TimeRangeSpecifier tr, long baselineApplicationId, boolean errorsOnly) throws ServerException;

    DashboardGraphData getApplicationComponentDashboardGraphData(TransactionFlowItemIdentifier applicationComponentReferenceIdentifier, TimeRangeSpecifier tr, long baselineApplicationId, boolean errorsOnly) throws ServerException;

    /**
     * Addresses a single node by numeric id, where the tier reader above uses a
     * TransactionFlowItemIdentifier.
     */
    DashboardGraphData getApplicationComponentNodeDashboardGraphData(long nodeId, TimeRangeSpecifier tr, long baselineApplicationId, boolean errorsOnly) throws ServerException;

    DashboardGraphData getBusinessTransactionDashboardGraphData(long btId, TimeRangeSpecifier tr, long baselineApplicationId, boolean errorsOnly) throws ServerException;

    /**
     * The only dashboard reader that takes two entity ids, a BT id and an application component
     * node id. Its baseline parameter is spelled baseLineAppId.
     */
    @AS3CodeGen(exclude = true)
    DashboardGraphData getBusinessTransactionNodeDashboardGraphData(long btId, TimeRangeSpecifier tr, long baseLineAppId, long appComponentNodeId, boolean errorsOnly) throws ServerException;

    /**
     * One boolean is applied to every listed BT id. The flag comes first so the ids can be
     * varargs.
     */
    void markBusinessTransactionsAsBackground(boolean isBackground, long... btIds) throws ServerException;

    /**
     * Returns an int, so a count above Integer.MAX_VALUE cannot be represented. It takes the same
     * application id and time range as getAllSnapshots.
     */
    @AS3CodeGen(exclude = true)
    int getAllSnapshotsCount(long applicationId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Returns every snapshot in the range as one array, because this signature has no paging
     * parameters.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData[] getAllSnapshots(long applicationId,TimeRangeSpecifier tr) throws ServerException;

    /**
     * Takes no arguments and declares no checked exception. Most of the session and request
     * readers below also omit ServerException, so their failures reach callers only as unchecked
     * exceptions.
     */
    @AS3CodeGen(exclude = true)
    DiagnosticSession[] getAllActiveSessions();

    /**
     * Selects sessions by BT id and time range.
     */
    @AS3CodeGen(exclude = true)
    DiagnosticSession[] getSessionsForBT(long btId, TimeRangeSpecifier tr);

    /**
     * The shallow readers take a BT id and time range and return arrays. The deep readers below
     * take one request GUID string and return a single RequestSegmentData.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData[] getShallowSampledRequests(long btId, TimeRangeSpecifier tr);

    /**
     * Takes caller-chosen request id strings instead of a BT id and time range.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData[] getShallowSnapshots(String[] requestIds);

    /**
     * Deep read by GUID. It declares nothing, whereas getDeepSnapshot declares
     * ObjectNotFoundException.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData getDeepSampleRequest(String requestGUID);

    /**
     * The only request reader here that declares ObjectNotFoundException.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData getDeepSnapshot(String requestGUID) throws ObjectNotFoundException;

    /**
     * Cancels a session by its GUID string rather than by a numeric id.
     */
    @AS3CodeGen(exclude = true)
    void cancelDiagnosticSession(String sessionGUID);

    /**
     * Same BT-and-range shape as getShallowSampledRequests. getBadShallowRequests below has the
     * identical signature, so only the implementation separates which requests each one returns.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData[] getAllSampledShallowRequests(long btId, TimeRangeSpecifier tr);

    @AS3CodeGen(exclude = true)
    RequestSegmentData[] getBadShallowRequests(long btId, TimeRangeSpecifier tr);


    /**
     * Stall configuration is set per application. Unlike the session readers around it, this
     * setter declares ServerException.
     */
    @AS3CodeGen(exclude = true)
    void setStallConfiguration(long applicationId, StallConfiguration stallConfiguration) throws ServerException;

    /**
     * A third deep read by request GUID, next to getDeepSampleRequest and getDeepSnapshot.
     */
    @AS3CodeGen(exclude = true)
    RequestSegmentData getDeepRequestSegmentData(String requestGuid);

    /**
     * Needs both the event id and the BT object id.
     */
    @AS3CodeGen(exclude = true)
    BTResponseTimeViolationEventDetails getBTEventDetailsForID(long eventId, long btoId);

    /**
     * Starts a session for one BT object. samplingIntervalInMinutes carries its unit in its name,
     * while length states no unit, and no checked exception is declared.
     */
    DiagnosticSession startDiagnosticSession(long btoId, int samplingIntervalInMinutes, int length);

    /**
     * The flag comes first and the ids follow as varargs, the same shape as
     * markBusinessTransactionsAsBackground.
     */
    void setEUMEnabledForBusinessTransactions(boolean isEnabled, long... btoIds)  throws ServerException;

    /**
     * btIds is a plain array rather than varargs because more parameters follow it, and varargs
     * must come last.
     */
    @AS3CodeGen(exclude = true)
    void setEumAutoEnablePossible(long[] btIds, EumAutoEnablePossibleType eumFlag, long applicationId) throws ServerException;

    /**
     * Get BT Performance summary and relationship info for node and tiers along with health violation info for given application
     * @param applicationId
     * @param tr
     * @return
     * @throws ServerException
     */
    ApplicationPerformanceSummary getBusinessTransactionAndNodeHealthSummary(long applicationId, TimeRangeSpecifier tr) throws ServerException;

    /**
     * Bulk API to enable analytics data collection for the given business transactions.
     * @param btIds
     * @throws ServerException
     */
    void enableAnalyticsDataCollectionForBTs(long... btIds) throws ServerException;

    /**
     * Bulk API to disable analytics data collection for the given business transactions.
     * @param btIds
     * @throws ServerException
     */
    void disableAnalyticsDataCollectionForBTs(long... btIds) throws ServerException;

    /**
     * Bulk API to enable log GUID propagation for the given business transactions.
     * @param btIds
     * @throws ServerException
     */
    void enableLogGuidInjectionForBTs(long... btIds) throws ServerException;

    /**
     * Bulk API to disable log GUID propagation for the given business transactions.
     * @param btIds
     * @throws ServerException
     */
    void disableLogGuidInjectionForBTs(long... btIds) throws ServerException;

    /**
     * Return a list of BusinessTransactionObject entities which have GUID injection enabled for a given app
     * @param applicationId
     * @return
     * @throws ServerException
     */
    ABusinessTransactionObject[] getLogGuidInjectionEnabledBtsForApp(long applicationId) throws ServerException;

    /**
     * Application-wide form. The next method narrows the result to the given BT ids within the
     * same application.
     */
    BusinessTransaction[] getBusinessTransactionsWithConfigForApp(long applicationId) throws ServerException;

    /**
     * btIds is a plain array here because applicationId follows it.
     */
    BusinessTransaction[] getBusinessTransactionsWithConfigByIds(long[] btIds,long applicationId) throws ServerException;

    /**
     * Bulk threshold update for one application that takes an array of BTThresholds.
     * setBusinessTransactionObjectsRequestThresholds, by contrast, applies one BTRequestThresholds
     * to many BT ids.
     */
    void updateBusinessTransactionRequestThresholds(BTThresholds[] btThresholds,long applicationId) throws ServerException;
}
