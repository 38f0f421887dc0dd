/*
 * Enumerates permission actions and offers fixed groupings of them, each built anew on every call.
 * The account administrator list shares no action with the configuration lists. The application
 * component list is a subset of the full application configuration list, which extends the APM
 * list with database monitoring and agent operation actions. Some actions, such as the scheduled
 * report ones, CREATE_APPLICATIONS and the analytics ones, fall in no grouping.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TypeScriptConstantClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@TypeScriptConstantClass
public enum PermissionAction {
	/**
	 * Declaration order fixes each constant's ordinal and the order of values(); the groupings
	 * below do not depend on it.
	 */
	VIEW,
	DELETE,
	EDIT,
	ADMINISTER_RBAC,
	
	CONFIG_NOTIFICATIONS,
	CONFIG_HTTP_REQUEST_ACTION_PLANS,
	CONFIG_CUSTOM_EMAIL_ACTION_PLANS,
	CONFIG_LDAP,
	CONFIG_SAML,
	EXECUTE_WORKFLOWS,
    CREATE_APPLICATIONS,
    CREATE_DASHBOARDS,
	VIEW_BUSINESS_FLOW,
	CREATE_WAR_ROOMS,
	CONFIG_SCHEDULED_REPORTS,
	VIEW_SCHEDULED_REPORTS,
	CONFIG_POLICIES,
	CONFIG_EVENT_REACTOR,
	CONFIG_ACTIONS,
	CONFIG_BUSINESS_TRANSACTIONS,
	CONFIG_PROCESS_SNAPSHOT,
	CONFIG_INFO_POINTS,
	CONFIG_BASELINES,
	CONFIG_PERFORMANCE_REPORTS,
	CONFIG_ERROR_DETECTION,
	CONFIG_DIAGNOSTIC_DATA_COLLECTORS,
	CONFIG_CALLGRAPH_SETTINGS,
	CONFIG_SQL_BIND_VARIABLES,
	CONFIG_JMX,
	CONFIG_EUM,
	ENABLE_DEVELOPMENT_MODE,
	CONFIG_TRIGGER_DIAGNOSTIC_SESSION,
	CONFIG_TRANSACTION_DETECTION,
	CONFIG_BACKEND_DETECTION,
	CONFIG_MEMORY_MONITORING,
	CONFIG_AGENT_PROPERTIES,
	LOCK_DOWN_AGENT_LOCAL_CONFIG,
	CONFIG_SERVICE_ENDPOINTS,
	CONFIG_HOTSPOTS,
	ENABLE_JMX_OPERATIONS,
	MANAGE_CUSTOM_DASHBOARD_TEMPLATES,
	CONFIG_DBMON,
	VIEW_DBMON_UI,
	ANALYTICS_MANAGE_API_KEYS,
    ANALYTICS_MANAGE_FIELDS,
    ANALYTICS_MANAGE_METRICS,
    ANALYTICS_CREATE_DASHBOARD,
    ANALYTICS_MANAGE_ACCESS_FILTERS,
    ANALYTICS_VIEW_UI,
    CONFIG_SIM,
    VIEW_SIM,
    CREATE_SYNTH_JOB_REF,
    VIEW_SYNTH_JOB_REF,
    EDIT_SYNTH_JOB_REF,
    DELETE_SYNTH_JOB_REF,
    ALERT_SYNTH_JOB_REF,
    RUN_ON_DEMAND_SYNTH_JOB_REF,
    SCHEDULE_SYNTH_JOB_REF,
    CONFIG_AGENT_OPERATIONS;

    /**
     * This list of permission actions are the ones that can be only performed by Account Administrator.
     * @return List of PermissionActions this action applies.
     */
    public static List<PermissionAction> getAccountAdministratorONLYPermissionActions(){

        // Arrays.asList gives a fixed-size list: set works on it, but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(

                ADMINISTER_RBAC,
                CONFIG_LDAP,
				CONFIG_SAML,
                CONFIG_NOTIFICATIONS,
                CONFIG_HTTP_REQUEST_ACTION_PLANS, CONFIG_CUSTOM_EMAIL_ACTION_PLANS
        );
    }
    
    public static List<PermissionAction> getApmApplicationConfigurationPermissionActions() {
    	// Twenty-four actions. This list also seeds getApplicationConfigurationPermissionActions,
    	// so anything added here flows into that list too.
    	return Arrays.asList(
    			CONFIG_POLICIES,
    			CONFIG_ACTIONS,
    			CONFIG_BUSINESS_TRANSACTIONS,
    			CONFIG_PROCESS_SNAPSHOT,
    			CONFIG_INFO_POINTS,
    			CONFIG_BASELINES,
    			CONFIG_PERFORMANCE_REPORTS,
    			CONFIG_ERROR_DETECTION,
    			CONFIG_DIAGNOSTIC_DATA_COLLECTORS,
    			CONFIG_CALLGRAPH_SETTINGS,
    			CONFIG_SQL_BIND_VARIABLES,
    			CONFIG_JMX,
    			CONFIG_EUM,
    			CONFIG_TRANSACTION_DETECTION,
    			CONFIG_BACKEND_DETECTION,
    			CONFIG_MEMORY_MONITORING,
    			CONFIG_AGENT_PROPERTIES,
    			CONFIG_SERVICE_ENDPOINTS,
    			LOCK_DOWN_AGENT_LOCAL_CONFIG,
    			ENABLE_JMX_OPERATIONS,
    			ENABLE_DEVELOPMENT_MODE,
    			MANAGE_CUSTOM_DASHBOARD_TEMPLATES,
				CONFIG_TRIGGER_DIAGNOSTIC_SESSION,
    			CONFIG_EVENT_REACTOR);
    }

    public static List<PermissionAction> getApplicationConfigurationPermissionActions() {
    	// Copies into an ArrayList because the Arrays.asList result cannot grow, adds three
    	// actions for 27 in all, then wraps the result as unmodifiable.
    	List<PermissionAction> permissionActions = new ArrayList<PermissionAction>(getApmApplicationConfigurationPermissionActions());
    	permissionActions.addAll(Arrays.asList(
    			CONFIG_DBMON,
    			VIEW_DBMON_UI,
    			CONFIG_AGENT_OPERATIONS));
    	return Collections.unmodifiableList(permissionActions);
    }

    public static Set<PermissionAction> getSyntheticPermissionActions() {
        // A new set on each call, wrapped as unmodifiable; it holds the seven actions whose names
        // end in SYNTH_JOB_REF.
        Set<PermissionAction> permissionActions = new HashSet<PermissionAction>(Arrays.asList(
                CREATE_SYNTH_JOB_REF,
                VIEW_SYNTH_JOB_REF,
                EDIT_SYNTH_JOB_REF,
                DELETE_SYNTH_JOB_REF,
                ALERT_SYNTH_JOB_REF,
                RUN_ON_DEMAND_SYNTH_JOB_REF,
                SCHEDULE_SYNTH_JOB_REF));
        return Collections.unmodifiableSet(permissionActions);
    }

	/**
	 * This list of permission actions are the ones that can be performed only with reference to Application Component.
	 * @return List
	 */
	public static List<PermissionAction> getApplicationComponentConfigurationPermissionActions() {
		// Every entry also appears in getApplicationConfigurationPermissionActions, and all but
		// CONFIG_AGENT_OPERATIONS are in the APM list as well.
		return Arrays.asList(
				CONFIG_TRANSACTION_DETECTION,
				CONFIG_BACKEND_DETECTION,
				CONFIG_MEMORY_MONITORING,
				CONFIG_AGENT_PROPERTIES,
				CONFIG_SERVICE_ENDPOINTS,
				LOCK_DOWN_AGENT_LOCAL_CONFIG,
				CONFIG_JMX,
				ENABLE_JMX_OPERATIONS,
				MANAGE_CUSTOM_DASHBOARD_TEMPLATES,
				CONFIG_AGENT_OPERATIONS
		);
	}
    
	public static Set<PermissionAction> getSingularityAgentUiPermissionActions() {
		// Unlike the synthetic set, this returns a plain mutable HashSet, a new one per call.
		// Callers may change it without affecting later calls; it holds only the view actions.
		return new HashSet<PermissionAction>(
                Arrays.asList(
                        VIEW,
                        VIEW_DBMON_UI,
                        VIEW_BUSINESS_FLOW,
                        VIEW_SIM,
                        VIEW_SYNTH_JOB_REF
                )
        );		
	}
    
}
