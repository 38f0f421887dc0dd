/*
 * Declares the local EJB contract behind the controller UI. It hands the UI one-time init data,
 * creates, updates and deletes compute clouds, and reads and writes several kinds of user and
 * account preferences. It also serves node diagnostics, application problems and event stream
 * pages, EUM summaries and metric series, dev-mode node lists and agent property changes, and it
 * writes audit entries. Event stream reads pass a filter plus a cursor that marks the position in
 * the result, and the same pair can be converted into a RequestSegmentDataFilter. The populate
 * methods return void, so, per their javadoc, their results come back through the query object the
 * caller passes in.
 */
package com.fenvetra.ee.controller.api.services.ui;

import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.ApplicationComponentNode;
import com.fenvetra.ee.controller.api.dto.ApplicationProblem;
import com.fenvetra.ee.controller.api.dto.ApplicationProblemsSummary;
import com.fenvetra.ee.controller.api.dto.ComputeCenter;
import com.fenvetra.ee.controller.api.dto.EUMPerformanceDetailsResults;
import com.fenvetra.ee.controller.api.dto.EUMPerformanceSummaryFilter;
import com.fenvetra.ee.controller.api.dto.EUMPerformanceSummaryResults;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.EventCounts;
import com.fenvetra.ee.controller.api.dto.EventStreamItemFilter;
import com.fenvetra.ee.controller.api.dto.EventStreamQueryCursor;
import com.fenvetra.ee.controller.api.dto.EventStreamQueryResult;
import com.fenvetra.ee.controller.api.dto.MetricData;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.Workflow;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.memory.ActivityTrace;
import com.fenvetra.ee.controller.api.dto.memory.ObjectContentSummary;
import com.fenvetra.ee.controller.api.dto.preferences.AUserPreferenceValue;
import com.fenvetra.ee.controller.api.dto.preferences.GeneralUserPreferences;
import com.fenvetra.ee.controller.api.dto.preferences.UserPreference;
import com.fenvetra.ee.controller.api.dto.preferences.UserPreferenceKey;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentDataFilter;
import com.fenvetra.ee.controller.api.dto.ui.EUMMetricQuery;
import com.fenvetra.ee.controller.api.dto.ui.EUMMultiEntityMetricQuery;
import com.fenvetra.ee.controller.api.dto.ui.FlexInitData;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * javax.ejb.Local makes this a local business interface, so only code in the same application can
 * reach it, through a reference supplied by the container and not over a remote call.
 */
@Local
public interface IUIManager {

    /**
     * Returns the FlexInitData which encapsulates any initialization data the flex UI needs, from the controller.
     * E.g the controller can push some configuration properties or other flags one time to the UI so that it's easier to maintain
     *
     * @return  the FlexInitData which encapsulates any initialization data the flex UI needs, from the controller.
     * E.g the controller can push some configuration properties or other flags one time to the UI so that it's easier to maintain
     * @throws ServerException in case of any exception
     */
    FlexInitData getFlexInitData() throws ServerException;

    /**
     * Creates a compute cloud using specified computeCenter parameters
     *
     * @param computeCenter
     *         the specified computeCenter
     * @return the created compute cloud
     * @throws ObjectAlreadyExistsException thrown if the cloud already exists
     * @throws IllegalObjectStateException  thrown if the compute cloud cannot be created.
     * @throws ServerException in case of any exception
     */
    ComputeCenter createComputeCloud(ComputeCenter computeCenter) throws ObjectAlreadyExistsException, IllegalObjectStateException, ServerException;

    /**
     * Delete a compute cloud
     *
     * @param computeCloudId
     *         the compute cloud id to delete
     * @throws ObjectNotFoundException thrown if the cloud cannot be found
     * @throws ServerException  in case of any exception
     */
    void deleteComputeCloud(long computeCloudId) throws ObjectNotFoundException, ServerException;

    /**
     * Update the compute cloud (center)
     *
     * @param computeCenter
     *         the compute cloud (center) to update
     * @return the updated compute cloud (center)
     * @throws ObjectNotFoundException      thrown if the cloud cannot be found
     * @throws IllegalObjectStateException thrown if the compute cloud cannot be updated.
     * @throws ServerException in case of any exception
     */
    ComputeCenter updateComputeClound(ComputeCenter computeCenter) throws ObjectNotFoundException, IllegalObjectStateException, ServerException;

    /**
     * The result type matches the parameter of markPreferenceDefault, so a flow-view preference
     * fetched here can be handed straight back to make it the default. The allUsers flag is passed
     * through to the lookup alongside the entity.
     */
    UserPreference getFlowViewPreferenceForEntity(EntityDefinition entityDefinition, boolean allUsers) throws ServerException;

    /**
     * HTML counterpart of the flow-view lookup. The extra viewId picks one stored view among those
     * kept for the same entity, and createHTMLFlowViewPreference is the matching way to add one.
     */
    UserPreference getHTMLFlowViewPreferenceForEntity(EntityDefinition entityDefinition, boolean allUsers, long viewId) throws ServerException;

    /**
     * Takes the whole UserPreference rather than a key, so the caller first fetches the
     * preference, for example with getFlowViewPreferenceForEntity, and then passes that object
     * here. Nothing is returned, so the caller must re-read it to see the stored state.
     */
    void markPreferenceDefault(UserPreference flowViewPreference) throws ServerException;

    /**
     * Unlike createUserPreference, which takes a typed AUserPreferenceValue, this takes the value
     * as a raw String and identifies it by a UserPreferenceKey together with the entity it belongs
     * to.
     */
    UserPreference createHTMLFlowViewPreference(UserPreferenceKey userPreferenceKey, EntityDefinition entityDefinition, String prefValue) throws ServerException;

    /**
     * Reads a dashboard preference by its key string, the lookup side of
     * createDashboardPreference.
     */
    UserPreference getDashboardPreference(String userPreferenceKey) throws ServerException;

    /**
     * The value is a plain String and the kind is an int userPrefType, so whatever encoding the
     * value uses is up to the caller and the reader of the preference.
     */
    UserPreference createDashboardPreference(String userPrefKey, String userPrefName, int userPrefType, String userPrefValue) throws ServerException;

    /**
     * The preference is located by type, name and an int dashboardId rather than by the single key
     * string that getDashboardPreference takes. The returned UserPreference carries the stored
     * result.
     */
    UserPreference updateDashboardUserPreference(String userPreferenceType, String preferenceName, int dashboardId, String preferenceValue) throws ServerException;

    /**
     * Generic key-based read, paired with updateUserPreference, which uses the same key string to
     * address the preference.
     */
    UserPreference getUserPreference(String userPreferenceKey) throws ServerException;

    /**
     * Creation names the preference by type plus name, while later reads and updates address it by
     * a key string, so the caller needs the key from the returned UserPreference to change it
     * afterwards.
     */
    UserPreference createUserPreference(String userPreferenceType, String preferenceName, AUserPreferenceValue userPrefValue) throws ServerException;

    /**
     * The new value replaces the stored one addressed by the key. The typed AUserPreferenceValue
     * matches what createUserPreference accepts.
     */
    UserPreference updateUserPreference(String userPreferenceKey, AUserPreferenceValue userPrefValue) throws ServerException;

    /**
     * Takes no user or account argument, so whose quest state is returned is set by the calling
     * context, not by the caller.
     */
    UserPreference getQuestState() throws ServerException;

    /**
     * Identifies the quest only by an int id. As with getQuestState, the owner comes from the
     * calling context, and progress can be read back there afterwards.
     */
    void markQuestCompleted(int questId) throws ServerException;

    /**
     * Returns a Workflow instead of void, so the caller can use the stored form that comes back
     * rather than the object it passed in.
     */
    Workflow updateWorkflow(Workflow workflow) throws ServerException;

    /**
     * Get the activity traces for the applicationComponenNode
     *
     * @param applicationComponentNodeID specified applicationComponentNodeID
     *
     * @param timeRange specified time range
     * 
     * @param maxResults maximum number of results
     * 
     * @return ActivityTrace array for the applicationComponenNode
     * @throws ServerException if any error occurs
     */
    public ActivityTrace[] getActivityTraces(long applicationComponentNodeID,
                                             TimeRangeSpecifier timeRange, int maxResults) throws ServerException;

    /**
     * Same inputs as getActivityTraces: a node id, a time range and maxResults, which caps how
     * many summaries come back.
     */
    public ObjectContentSummary[] getObjectContentSummaries(long applicationComponentNodeID,
                                                            TimeRangeSpecifier timeRange, int maxResults)
            throws ServerException;

    /**
     * Get ApplicationProblem array for an application entity, time range, error class
     *
     * @param applicationID the application componentNodeID
     * @param entity        the application entity
     * @param errorClasses  the error classes
     * @param timeRange     the time range
     * @return populated array of UIApplicationProblem objects
     * @throws ServerException if any error occurs
     */
    public ApplicationProblem[] getApplicationProblems(long applicationID,
                                                       EntityDefinition entity, String[] errorClasses, TimeRangeSpecifier timeRange
    ) throws ServerException;

    /**
     * Returns population counts of application problems for an application and region specifier.
     *
     * @param applicationID the application componentNodeID
     * @param entity        the application entity
     * @param timeRange     the time range
     * @return population counts of application problems for a region specifier
     */
    public ApplicationProblemsSummary getApplicationProblemsSummary(long applicationID,
                                                                    EntityDefinition entity, TimeRangeSpecifier timeRange
    ) throws ServerException;

    /**
     * Get ApplicationProblem array for a specific application error javaId and time range
     *
     * @param applicationID the application componentNodeID
     * @param importID      the import key of the error
     * @param timeRange     the time range
     * @return populated array of UIApplicationProblem objects
     * @throws ServerException if any error occurs
     */
    public ApplicationProblem[] getApplicationProblemsForError(long applicationID, long importID,
                                                               TimeRangeSpecifier timeRange
    ) throws ServerException;

    /**
     * Get ApplicationProblem array for a specific application error javaId, time range, and a list of entities (most like overall application)
     *
     * @param applicationID the application componentNodeID
     * @param importID      the import key of the error
     * @param entities      the entities of the problem
     * @param timeRange     the time range
     * @return populated array of UIApplicationProblem objects
     * @throws ServerException if any error occurs
     */
    public ApplicationProblem[] getApplicationProblemsForErrorAndEntities(long applicationID, long importID,
                                                                          EntityDefinition[] entities, TimeRangeSpecifier timeRange
    ) throws ServerException;

    /**
     * Get chunks of event stream items matching specified filter, starting from the position given by the cursor.
     *
     * @param filter                specified event stream items filter
     * @param cursor represents state of ResultSet
     * @return EventStreamQueryResult with filled fields according to supplied parameters
     * @throws ServerException
     */
    public EventStreamQueryResult getEventStreamItems(EventStreamItemFilter filter, EventStreamQueryCursor cursor)
            throws ServerException;


    /**
     * Browser-side EUM summary query. The same EUMPerformanceSummaryFilter type drives the mobile
     * summary and both detail queries, so one filter object can feed all four.
     */
    EUMPerformanceSummaryResults getEUMPerformanceSummaries(EUMPerformanceSummaryFilter filterProperties) throws ServerException;

    /**
     * Mobile counterpart of getEUMPerformanceSummaries; it takes the same filter type and returns
     * the same results type.
     */
    EUMPerformanceSummaryResults getEUMMobilePerformanceSummaries(EUMPerformanceSummaryFilter filterProperties) throws ServerException;

    /**
     * Detail-level counterpart of getEUMPerformanceSummaries. It takes the same filter but returns
     * EUMPerformanceDetailsResults.
     */
    EUMPerformanceDetailsResults getEUMPerformanceDetails(EUMPerformanceSummaryFilter filterProperties) throws ServerException;

    /**
     * Add any series data to the EUMMetricQuery
     *
     * @param eumMetricQuery the cloud roll up response
     * @throws ServerException if any error occurs
     */
    @AS3CodeGen(exclude = true)
    public void populateMetricViewData(EUMMetricQuery eumMetricQuery) throws ServerException;

    /**
     * Scoped by account id rather than application id, and returns one MetricData entry set for
     * the given metric paths over the time range. Like the populate methods, it is marked
     * AS3CodeGen(exclude = true).
     */
    @AS3CodeGen(exclude = true)
    MetricData[] fetchMetricSeriesDataForTimeRangeFromMetricPaths(long accountId, String[] allMetricPaths, TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * Multi-entity counterpart of populateMetricViewData. It returns void, so the series come back
     * through the query object passed in. The final modifier on an interface parameter is not part
     * of the signature and places no limit on callers or implementations.
     */
    @AS3CodeGen(exclude = true)
    void populateMetricViewDataForMultiEntityMetrics(final EUMMultiEntityMetricQuery multiEntityMetricQuery) throws ServerException;

    /**
     * Mobile detail query, the mobile counterpart of getEUMPerformanceDetails, built from the same
     * filter type as the summary methods.
     */
    EUMPerformanceDetailsResults getEUMMobilePerformanceDetails(EUMPerformanceSummaryFilter filterProperties) throws ServerException;

    /**
     * Get the BT using the DG
     *
     * @throws ServerException
     */
    public long[] getBusinessTransactionsUsingDataGatherer(long applicationId, long dataGathererId) throws ServerException;

    /**
     * Takes the same application, entity and time range triple as getApplicationProblemsSummary,
     * but returns counts as EventCounts.
     */
    EventCounts getEventCounts(long applicationId, EntityDefinition entity, TimeRangeSpecifier timeRange) throws ServerException;

    /**
     * Unlike nearly every other method here, it declares no checked exception. Failures can reach
     * the caller only as unchecked exceptions or through the returned String.
     */
    String generateTestEvents(long applicationId);

    /**
     * Convenience method for fetching a persistent object for an entity definition. (business transaction, transaction,
     * object instance, request segment, request. In case the entity was not found, this method returns null.
     *
     * @param entity the entity to receive the object
     * @return the persistent object for entity, or null if not found.
     * @throws ServerException if any error occurs
     */
    APersistentObject getEntityForEntityDefinition(EntityDefinition entity) throws ServerException;

    /**
     * Writes to audit trail for User Interface related changes
     * @param entity The entity being audited.<br></br>
     * If null, entity would be the application itself.
     * @param action Description of the change
     * @param userId Id of the user changing the entity
     */
    void audit(EntityDefinition entity, String action, long userId);

    /**
     * Convenience method for converting a
     * {@link EventStreamItemFilter} to
     * a {@link RequestSegmentDataFilter}. In addition to system fields,
     * dynamic fields are fetched and the request segment filters
     * are processed as well.
     *
     * @param inputFilter              the input filter
     * @param inputCursor              the input cursor
     * @param forceDefaultEntitiesOnly force default event stream items,
     *                                 that is only those that open firehose tab
     * @return the output filter
     */
    RequestSegmentDataFilter eventStreamItemFilterToRequestSegmentDataFilter(EventStreamItemFilter inputFilter,
                                                                             EventStreamQueryCursor inputCursor,
                                                                             boolean forceDefaultEntitiesOnly
    )
    ;

    /**
     * Get the application component node IDs that do not support dev mode
     *
     * @param applicationId the specified application id
     * @return application component node IDs that do not support dev mode
     */
    public long[] getNodesThatDoNotSupportDevMode(long applicationId) throws ServerException;

    /**
     * Get the application component node list that do not support dev mode
     *
     * @param applicationId the specified application id
     * @return application component node list that do not support dev mode
     */
    public ApplicationComponentNode[] getApplicationComponentNodesThatDoNotSupportDevMode(long applicationId) throws ServerException;

    /**
     * Get persistent UI preference. <b>NOTE:</b> This is not the actual user preference but is merely a
     * mechanism to get a profile id after persisting.
     *
     * @return Persistent UI preference
     * @throws ServerException
     */
    public UserPreference getGeneralUserPreference() throws ServerException;

    /**
     * Get general user preferences
     *
     * @return general user preferences
     * @throws ServerException
     */
    public GeneralUserPreferences getGeneralUserPreferences() throws ServerException;

    /**
     * Create UI general user preference
     *
     * @return UI general user preference
     * @throws ServerException
     */
    public UserPreference createGeneralUserPreference() throws ServerException;

    /**
     * Set account level UI property
     *
     * @param preferenceName  specified preference name
     * @param preferenceValue specified preference value
     * @return updated general user preferences
     * @throws ServerException
     */
    public GeneralUserPreferences setGeneralUserPreference(String preferenceName, String preferenceValue) throws ServerException;

    /**
     * Delete account level UI property
     *
     * @param preferenceName specified preference name
     * @return updated general user preferences
     * @throws ServerException
     */
    public GeneralUserPreferences deleteGeneralUserPreference(String preferenceName) throws ServerException;

    /**
     * Persists an array of account config props.
     *
     * @param props the array of props to add
     * @return the persisted props
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    public NameValuePair[] setAccountConfigurationProps(NameValuePair[] props) throws ServerException;

    /**
     * Returns true if analytics is configured for the account
     */
    boolean isAnalyticsEnabled();

    /**
     * Addresses the target by tier, application and version names rather than by ids, unlike
     * setAgentDisabledPropertyOnAllAgentsOfApplications, which takes application ids. It sets one
     * named property to one value per call.
     */
    public void setApplicationLevelAgentProperty(String tierName, String applicationName, String applicationVersion, String propertyName, String propertyValue)
        throws ServerException;

    /**
    * Sets or unsets the flag to disable or enable the agent by setting agent_disabled property to the agents of the provided application
    *
    * @param applicationIds to disable/enable the agents of application
    * @param shouldDisableAgent to disable or enable the agents
    */
    public void setAgentDisabledPropertyOnAllAgentsOfApplications(long[] applicationIds, boolean shouldDisableAgent)
        throws ServerException;

}
