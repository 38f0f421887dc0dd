/*
 * Declares the local contract for account roles. It creates, updates and deletes roles, reads them
 * by name, by id or by role-or-profile name, forces a named role's permissions, and links roles to
 * users and groups. Role ids from creation or the lookups feed the association calls. Each
 * association call takes one role id and a varargs list of user or group ids, so one call can add
 * or remove many members. getUserIdsForAccountRole and getGroupIdsForAccountRole then report only
 * direct associations. The string constants name built-in roles. As interface fields they are
 * implicitly public static final compile-time constants, so callers compile the text in, and
 * changing a value needs those callers rebuilt.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.AccountRole;
import com.fenvetra.ee.controller.api.dto.Permission;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Two lookups accept either a role name or a corresponding profile name: one is scoped to the
 * current account, the other to an account given by name. deleteAccountRole takes varargs ids, so
 * it can remove several roles at once. Calling it with no ids passes a zero-length array.
 * forceUpdateAccountRoleInternal addresses the role by name rather than by id, unlike
 * updateAccountRole.
 */
@Local
public interface IAccountRoleManager 
{
	/**
	 * 	Built-in Account Role  with full administrative permissions
	 * 
	 */
	public static final String ACCOUNT_ADMINISTRATOR_ACCOUNT_ROLE_NAME = "Account Administrator";
	
	/**
	 * 	Built-in Account Role  with basic administrative permissions
	 * 
	 */
	public static final String ADMINISTRATOR_ACCOUNT_ROLE_NAME = "Administrator";
	
	/**
	 * 	Built-in Account Role  with basic user permissions
	 * 
	 */
	public static final String USER_ACCOUNT_ROLE_NAME = "User";

    /**
     *	Built-in account role for users who can only view the list of 
     *  applications and their descriptions and the dashboard.
     */
    public static final String DASHBOARD_VIEWER_ACCOUNT_ROLE_NAME = "Dashboard Viewer";
	
	/**
	 *	Built-in account role for users who can only view the list of
	 *  workflow rules
	 */
	public static final String WORKFLOW_EXECUTOR_ACCOUNT_ROLE_NAME = "Workflow Executor";
	
	/**
	 * Built-in role name; passing this constant to getAccountRoleByName supplies the text DB
	 * Monitoring Administrator as the name to look up.
	 */
	public static final String DBMON_ADMIN_ROLE = "DB Monitoring Administrator";
	/**
	 * User-level partner of the constant above, valued DB Monitoring User.
	 */
	public static final String DBMON_USER_ROLE = "DB Monitoring User";
    /**
     * Built-in analytics administrator role name; no analytics user constant is declared beside
     * it.
     */
    public static final String ANALYTICS_ADMIN_ROLE = "Analytics Administrator";
	/**
	 * Its value is Server Monitoring Administrator; the constant name is only the handle used in
	 * code.
	 */
	public static final String SIM_ADMIN_ROLE = "Server Monitoring Administrator";
	/**
	 * User-level partner of the constant above, valued Server Monitoring User.
	 */
	public static final String SIM_USER_ROLE = "Server Monitoring User";
	/**
	 * First of three built-in role names for synthetic monitoring, valued Synthetic Administrator.
	 */
	public static final String SYNTH_ADMIN_ROLE = "Synthetic Administrator";
	/**
	 * Valued Synthetic Notification User.
	 */
	public static final String SYNTH_NOTIFICATION_ROLE = "Synthetic Notification User";
	/**
	 * Valued Synthetic Helpdesk User.
	 */
	public static final String SYNTH_HELPDESK_ROLE = "Synthetic Helpdesk User";
	
	/**
	 *  Create a new Account Role 
	 *	@param accountRole The {@link AccountRole} to create.
	 * @return the created {@link AccountRole}
	 */
	public AccountRole createAccountRole(AccountRole accountRole) throws ObjectAlreadyExistsException, IllegalObjectStateException, ServerException;
	
	/**
	 * 	Delete the AccountRoles corresponding to the specified IDs.
	 * @param roleIds an array of {@link AccountRole}'s  {@link AccountRole#id}s to delete
	 */
	public void deleteAccountRole(long ...roleIds) throws ObjectNotFoundException, ServerException;
	
	/**
	 *	Update the specified AccountRole.
	 *	@param accountRoles the {@link AccountRole} to update
	 *  @return updated {@link AccountRole}
	 */
	public AccountRole updateAccountRole(AccountRole accountRoles) throws ObjectNotFoundException, IllegalObjectStateException, ServerException;
	
	/**
	 * Set the permissions of the account role with the given name.
	 */
	public void forceUpdateAccountRoleInternal(String name, Permission[] permissionsToSet) throws ServerException;

	/**
	 * Get the names of all the AccountRoles in the system.
	 * 	
	 * @return An array of {@link AccountRole#name}.
	 */
	public String[] getAllAccountRoleNames() throws ServerException;
	
	/**
	 * Get the details of all the AccountRoles in the system.
	 * 	
	 * @return An array of {@link AccountRole}s.
	 */
	public AccountRole[] getAllAccountRoles() throws ServerException;

	/**
	 * @param name the name of the {@link AccountRole}
	 * @return the {@link AccountRole} for the specified {@link AccountRole#name}.
	 */
	public AccountRole getAccountRoleByName(String name) throws ServerException;

	/**
	 * @param roleName the name of the {@link AccountRole} or the corresponding {@link AccountProfile}
	 * @return the {@link AccountRole} for the specified {@link AccountRole#name}.
	 */
	public AccountRole getAccountRoleByAccountRoleNameOrKRoleNameCurrentAccount(String roleName) throws ServerException;

	
	/**
	 * @param roleName the name of the {@link AccountRole} or the corresponding {@link AccountProfile}
	 * @param accountName the name of the {@link Account} 
	 * @return the {@link AccountRole} for the specified {@link AccountRole#name}.
	 */
	public AccountRole getAccountRoleByAccountRoleNameOrKRoleNameForAccount(String roleName, String accountName) throws ServerException;

	/**
	 * @param id {@link AccountRole}'s {@link AccountRole#id}.
	 * @return The details of the {@link AccountRole} corresponding to the specified {@link AccountRole#id} parameter.
	 */
	public AccountRole getAccountRoleById(long id) throws ServerException;
	
	/**
	 * @param accountRoleId The {@link AccountRole}'s {@link AccountRole#id} .
	 * @return The IDs of the users associated directly to the 
     * {@link AccountRole} corresponding to the specified {@link AccountRole#id} parameter.
	 */
	public long[] getUserIdsForAccountRole(long accountRoleId) throws ServerException;
	
	/**
	 * @param accountRoleId The {@link AccountRole}'s {@link AccountRole#id} .
	 * @return An array of IDs for the {@link Group}s associated directly to the 
     * {@link AccountRole} corresponding to the specified {@link AccountRole#id} parameter.
	 */
	public long[] getGroupIdsForAccountRole(long accountRoleId) throws ServerException;
	
	/**
	 * Associate the users specified to the {@link AccountRole} specified.
	 * @param AccountRoleId The {@link AccountRole}'s {@link AccountRole#id}.
	 * @param userIdsToAdd The array of user IDs to associate with the {@link AccountRole}.
	 */
	public void addAccountRoleToUsers(long AccountRoleId, long ...userIdsToAdd) throws ServerException;
	
	/**
	 * Disassociate the users specified from the {@link AccountRole} specified.
	 * @param AccountRoleId The {@link AccountRole}'s {@link AccountRole#id}.
	 * @param userIdsToRemove The array of user IDs to disassociate with the {@link AccountRole}.
	 */
	public void removeAccountRoleFromUsers(long AccountRoleId, long ...userIdsToRemove) throws ServerException;
	
	/**
	 * Associate the {@link Group}s specified to the {@link AccountRole} specified.
	 * @param AccountRoleId The {@link AccountRole}'s {@link AccountRole#id}.
	 * @param groupIdsToAdd The array of {@link Group#id} to associate with the {@link AccountRole}.
	 */
	public void addAccountRoleToGroups(long AccountRoleId, long ...groupIdsToAdd) throws ServerException;
	
	/**
	 * Disassociate the {@link Group}s specified from the {@link AccountRole} specified.
	 * @param AccountRoleId The {@link AccountRole}'s {@link AccountRole#id}.
	 * @param groupIdsToRemove The array of  {@link Group#id} to disassociate with the {@link AccountRole}.
	 */
	public void removeAccountRoleFromGroups(long AccountRoleId, long ...groupIdsToRemove) throws ServerException;
	
}
