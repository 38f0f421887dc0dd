/*
 * Declares the local permission checks for the current user: listing its global configuration
 * permissions, and testing one PermissionAction against an entity.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.PermissionAction;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.PermissionException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;
import com.fenvetra.ee.controller.api.exceptions.UnauthorizedAccessException;

import javax.ejb.Local;

@Local
public interface IPermissionsManager 
{    
	/**
	 * Get the set of  {@link PermissionAction#id}, the current user has for no entity
	 * @return the set of permission action types the current user has to a entity
	 * @throws ServerException
	 */
	PermissionAction[] getCurrentUserGlobalConfigurationPermissions() throws ServerException;
	
	/**
	 * Answers with a boolean and also declares three access exceptions; the throwExceptions flag
	 * chooses between those two ways of reporting a refusal. Unlike its sibling, it declares no
	 * ServerException.
	 */
	public boolean checkPermission(EntityDefinition entity, PermissionAction permissionCheck, boolean throwExceptions) throws UnauthorizedAccessException, IllegalOperationException, PermissionException;
}
