/*
 * Declares the in-process contract behind custom dashboards in two parallel families. Most
 * CustomDashboard methods have a counterpart ending in 2 that works on CustomDashboardV2, and
 * widget update and delete exist only for the V2 Widget. Besides create, copy, update, delete and
 * lookups, it links template dashboards to entities within an application, manages each
 * dashboard's shared state, and evaluates metric labels, metric data and health rule status over a
 * time range. upgradeUserContext and resetUpgradedUserContext form a pair: since the upgrade and
 * the work after it can throw, the reset belongs in a finally block.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.constants.PerformanceState;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.MetricDataResult;
import com.fenvetra.ee.controller.api.dto.MetricDefinition;
import com.fenvetra.ee.controller.api.dto.MetricMatchCriteria;
import com.fenvetra.ee.controller.api.dto.SharedEntityState;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.customdashboard.CustomDashboard;
import com.fenvetra.ee.controller.api.dto.customdashboard.CustomDashboardQuery;
import com.fenvetra.ee.controller.api.dto.customdashboard.MetricLabelInfo;
import com.fenvetra.ee.controller.api.dto.customdashboard.WidgetMetricMatchCriteria;
import com.fenvetra.ee.controller.api.dto.customdashboard.v2.CustomDashboardV2;
import com.fenvetra.ee.controller.api.dto.customdashboard.v2.Widget;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.util.Map;
import java.util.Set;

import javax.ejb.Local;

/**
 * Marked as an EJB local business interface, so callers reach it in-process within the same
 * application.
 */
@Local
@AS3CodeGen(exclude=true)
public interface ICustomDashboardManager
{
    /**
     * Create a new CustomDashboard.
     * @param dashboard
     * @throws ObjectAlreadyExistsException
     * @throws ServerException
     * @return
     */
    public CustomDashboard createDashboard(CustomDashboard dashboard) throws ObjectAlreadyExistsException, ServerException;

    /**
     * Create a new CustomDashboard V2.
     * @param dashboard
     * @throws ObjectAlreadyExistsException
     * @throws ServerException
     * @return
     */
    public CustomDashboardV2 createDashboard2(CustomDashboardV2 dashboard) throws ObjectAlreadyExistsException, ServerException;

    /**
     * Unlike createDashboard, it declares no ObjectAlreadyExistsException, so a clash on the copy
     * cannot reach the caller as that checked exception. The source is passed as a whole object,
     * not by id.
     */
    public CustomDashboard copyDashboard(CustomDashboard dashboard) throws ServerException;

    /**
     * V2 counterpart of copyDashboard, declaring the same exceptions. The two copy methods are not
     * interchangeable: each accepts and returns only its own dashboard type.
     */
    public CustomDashboardV2 copyDashboard2(CustomDashboardV2 dashboard) throws ServerException;

    /**
     * Delete an existing CustomDashboard.
     * @param dashboardId
     * @throws ObjectNotFoundException
     * @throws ServerException
     */
    public void deleteDashboard(long dashboardId) throws ObjectNotFoundException, ServerException;

    /**
     * Update an existing CustomDashboard, updating all attributes.
     * @param dashboard
     * @throws ObjectNotFoundException
     * @throws ServerException
     * @return
     */
    public CustomDashboard updateDashboard(CustomDashboard dashboard) throws ObjectNotFoundException, ServerException;

    /**
     * Update an existing CustomDashboard v2, updating all attributes.
     * @param dashboard
     * @throws ObjectNotFoundException
     * @throws ServerException
     * @return
     */
    public CustomDashboardV2 updateDashboard2(CustomDashboardV2 dashboard) throws ObjectNotFoundException, ServerException;

    /**
     *
     * @param widget
     * @throws ObjectNotFoundException if underlying dashboard doesn't exist
     * @throws ServerException
     * @return
     */
    public Widget updateWidget(Widget widget) throws ObjectNotFoundException, ServerException;

    /**
     *
     * @param widgetId
     * @throws ObjectNotFoundException if underlying dashboard or widget doesn't exist
     * @throws ServerException
     */
    public void deleteWidget(Widget widgetId) throws ObjectNotFoundException, ServerException;

    /**
     * Get all CustomDashboardSummary's for the currently logged in user.
     * @return
     * @throws ServerException
     */
    public CustomDashboard[] getAllDashboards() throws ServerException;

    /**
     * V2 counterpart of getAllDashboards. Its elements are typed CustomDashboardV2, which is what
     * updateDashboard2 and copyDashboard2 accept.
     */
    public CustomDashboardV2[] getAllDashboards2() throws ServerException;

    /**
     * Fetch custom dashboard summaries with the given query spec. The returned dashboards belong to the logged in user or shared out by others in the same account.
     * @param query
     * @return
     */
    public CustomDashboard[] getDashboardsForQuery(CustomDashboardQuery query) throws ServerException;

    /**
     * Takes the same CustomDashboardQuery as getDashboardsForQuery, so one query object can drive
     * both families; only the result's element type differs.
     */
    public CustomDashboardV2[] getDashboardsForQuery2(CustomDashboardQuery query) throws ServerException;

    /**
     * Associate template dashboards with entities (absolute or relative).
     * @param dashboardIds ids of the template dashboards
     * @param entitiesToAssociate list of entities to associate with the template
     * @throws ServerException
     */
    public void associateTemplateCustomDashboardWithEntities(long[] dashboardIds, EntityDefinition[] entitiesToAssociate) throws ServerException;

    /**
     * Associate a list of templates with one entity.
     * @param entityToAssociate
     * @param dashboardIds list of template IDs to associate with a given entity
     * @throws ServerException
     */
    void setAssociatedCustomDashboardsForEntity(EntityDefinition entityToAssociate, long[] dashboardIds)
		throws ServerException;

    /**
     * Remove all templates associated with a entity in an applciation.
     * This will delete associations between dashboard and entity but does NOT delete the dashboard.
     * @param dashboardId
     * @param applicationId
     * @throws ServerException
     */
    public void removeAllAssociatedObjectsForDashboardAndApplication(long dashboardId, long applicationId) throws ServerException;

    /**
     * Takes the same dashboard and application id pair as
     * removeAllAssociatedObjectsForDashboardAndApplication. It returns EntityDefinition, the type
     * the two association methods above accept, so callers can inspect a dashboard's associations
     * in one application before clearing them.
     */
    public EntityDefinition[] getAssociatedEntitiesForDashboardAndApplication(long dashboardId, long applicationId) throws ServerException;

    /**
     * Get just the names of custom dashboards this user has access to.
     * @return
     * @throws ServerException
     */
    public String[] getAllDashboardNames() throws ServerException;

    /**
     * Get a CustomDashboard with the given ID belonging to the current user.
     * @param dashboardId
     * @return
     * @throws ServerException
     */
    public CustomDashboard getDashboardById(long dashboardId) throws ServerException;

    /**
     * V2 lookup by id. The parameter is the same plain long as in getDashboardById, so nothing in
     * the signature ties an id to its family; the caller picks the method that matches the
     * dashboard type it holds.
     */
    public CustomDashboardV2 getDashboardById2(long dashboardId) throws ServerException;

    /**
     * Upgrade user context to the given user name.
     * @param userName
     * @param accountId
     * @param token 
     */
    void upgradeUserContext( String userName, long accountId, String token ) throws Exception;

    /**
     * Reset the user context from whence we started the upgrade operation.
     */
    void resetUpgradedUserContext();

    /**
     * Get a CustomDashboard with the given Token belonging to the current user.
     * @param token
     * @return
     * @throws ServerException
     */
    public CustomDashboard getDashboardByToken(String token) throws ServerException;

    /**
     * V2 counterpart of getDashboardByToken, with the same String token parameter and declared
     * exception, returning one CustomDashboardV2.
     */
    public CustomDashboardV2 getDashboardByToken2(String token) throws ServerException;

    /**
     * Gets the first dashboard with the given name for this user.
     * @param name
     * @return
     * @throws ServerException
     */
    public CustomDashboard getDashboardByName(String name) throws ServerException;

    /**
     * V2 counterpart of getDashboardByName. Because it returns a single CustomDashboardV2, at most
     * one dashboard reaches the caller even when several share the name.
     */
    public CustomDashboardV2 getDashboardByName2(String name) throws ServerException;

    /**
     * @param dashboardId
     * @param metricExpression
     * @return the first available evaluated value
     * @throws ServerException
     */
    public String getMetricLabelValue(long dashboardId, String metricExpression) throws ServerException;

     /**
     * @param matchCriteria the widget metric match criteria including the metric expression and criteria to limit application, BT and tiers
     * @param timeRange
     * @return MetricLabelInfo with the evaluated metric label values
     * @throws ServerException
     */
    public MetricLabelInfo getMetricLabelValueByQuery(WidgetMetricMatchCriteria matchCriteria,
                                                      TimeRangeSpecifier timeRange) throws ServerException;
    
    /**
     * Fetches policy status string for the given policy
     * @param applicationId
     * @param policyName
     * @return
     * @throws ServerException
     */
    public PerformanceState getPolicyStatusString(long applicationId, String policyName) throws ServerException;
    /**
     * returns result of the policy status query for an application
     * @param applicationId
     * @param timeRange
     * @return 
     * @throws ServerException
     */
    public PerformanceState getPolicyStatusStringByQuery(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;
    
    /**
     * retuns health rule violation for each application in the given set  
     * @param applicationIds
     * @param timeRange
     * @return map of health rule violation value for each application
     * @throws ServerException
     */
    Map<Long,PerformanceState> getAllPolicyStatusStringByQuery( Set<Long> applicationIds, TimeRangeSpecifier timeRange )
			throws ServerException;

	/**
	 * Make the specified dashboard visible to all users in the
	 * account.
	 * 
	 * @param dashboardId
	 * @throws ServerException
	 */
	SharedEntityState shareDashboard(long dashboardId) throws ServerException;

	/**
	 * Update the shared state to the new SharedEntityState specified.
	 * 
	 * @param sharedEntityState
	 *            shared entity state to associate with the dashboard.
	 * @throws ServerException
	 */
	SharedEntityState updateDashboardSharedEntityState(long dashboardId, SharedEntityState sharedEntityState)
			throws ServerException;

	/**
	 * Deletes a shared entity state of the logged in user with the given
	 * dashboard
	 * 
	 * @param dashboardId
	 * @throws ServerException
	 */
	void deleteDashboardSharedEntityState(long dashboardId) throws ServerException;

	/**
	 * Obtain the shared entity state associated with the logged in user for the
	 * given dashboard
	 * 
	 * @param dashboardId
	 * @return shared entity state
	 * @throws ServerException
	 */
	SharedEntityState getDashboardSharedEntityState(long dashboardId) throws ServerException;
	
	/**
	 * Returns MetricDefinition's that match the specified search criteria.
	 * @param applicationId
	 * @param parentPath
	 * @param parentId
	 * @return
	 * @throws ServerException
	 */
	public MetricDefinition[] getApplicationMetricDefinitionsForWidget(
			long applicationId, String parentPath, long parentId)
			throws ServerException;
	
	/**
	 * Returns an Array of Metric Definitions for a given metric path
	 */
	public MetricDefinition[] getMetricDefinitionsForWidgetMetricMatchCriteria(long applicationId, String metricName,
                                                                               String metricExpression) throws ServerException;

	/**
	 * Returns the metric data result for the given criteria
	 * @param criteria
	 * @param timeRange
	 * @return
	 * @throws ServerException
	 */
	public MetricDataResult getMetricDataForMetricMatchCriteria(MetricMatchCriteria criteria,
	                                                            TimeRangeSpecifier timeRange) throws ServerException;
}
