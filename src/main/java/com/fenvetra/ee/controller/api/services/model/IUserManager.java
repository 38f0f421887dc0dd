/*
 * Local contract for roles, users, preferences, custom time ranges, passwords and group
 * membership. Many operations come in two forms: one acting on the current user and one taking an
 * explicit user id or User. Password reset is two steps: passwordReset takes a login and email
 * address, and completePasswordReset later identifies the reset by a passwordResetEmailId string
 * together with the new password. Create and update declare ObjectAlreadyExistsException,
 * ObjectNotFoundException or IllegalObjectStateException where they apply, so those outcomes can
 * be told apart from ServerException.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.CustomTimeRange;
import com.fenvetra.ee.controller.api.dto.Group;
import com.fenvetra.ee.controller.api.dto.Role;
import com.fenvetra.ee.controller.api.dto.SecurityProviderType;
import com.fenvetra.ee.controller.api.dto.User;
import com.fenvetra.ee.controller.api.dto.UserPreferences;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.ObjectAlreadyExistsException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * deleteUser and getUsersByIds take long varargs, so they accept one id, many or none;
 * addGroupMembership and removeGroupMembership take Group varargs after the user id.
 * isCurrentUserPasswordUpdateable is the only method here with no throws clause. getUserByName
 * needs both a name and a SecurityProviderType, so the lookup key includes the provider type.
 */
@Local
public interface IUserManager
{
    /**
     * Get All Roles
     * @return Roles
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.Role
     */
    public abstract Role[] getAllRoles() throws ServerException;

    /**
     * Get All Role Names
     * @return Role String Names
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.Role
     */
    public abstract String[] getAllRoleNames() throws ServerException;

    /**
     * Get Role for an Id
     * @param roleId
     * @return Role
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.Role
     */
    public abstract Role getRoleById(long roleId) throws ServerException;

    /**
     * Get Role by name
     * @param name
     * @return Role
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.Role
     */
    public abstract Role getRoleByName(String name) throws ServerException;

    /**
     * Create a user
     * @param user
     * @return User
     * @throws ObjectAlreadyExistsException
     * @throws IllegalObjectStateException
     * @throws ServerException
     */
    public abstract User createUser(User user) throws ObjectAlreadyExistsException, IllegalObjectStateException,
            ServerException;

    /**
     * Create a user of an Account
     * @param user
     * @param accountName
     * @return User
     * @throws ObjectAlreadyExistsException
     * @throws IllegalObjectStateException
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User createUserOfAccount(User user, String accountName) throws ObjectAlreadyExistsException,
            IllegalObjectStateException, ServerException;

    /**
     * Delete an user
     * @param userIds
     * @throws ObjectNotFoundException
     * @throws ServerException
     */
    public abstract void deleteUser(long... userIds) throws ObjectNotFoundException, ServerException;

    /**
     * Update an user.
     * @param user
     * @return
     * @throws ObjectNotFoundException
     * @throws IllegalObjectStateException
     * @throws ServerException
     */
    public abstract User updateUser(User user) throws ObjectNotFoundException, IllegalObjectStateException,
            ServerException;

    /**
     * Get all Users
     * @return User
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User[] getAllUsers() throws ServerException;

    /**
     * Get all users of an Account Name.
     * @return User
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User[] getAllUsersOfAccount(String accountName) throws ServerException;

    /**
     * Get an user by Id.
     * @param id
     * @return User
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User getUserById(long id) throws ServerException;

    /**
     * Gets an user by the user's name and security provider type.
     * @param name User's name
     * @param securityProviderType Security provider type
     * @return User
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User getUserByName(String name, SecurityProviderType securityProviderType)
            throws ServerException;

    /**
     * Get users by user ids
     * @param userIds
     * @return
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User[] getUsersByIds(long... userIds) throws ServerException;

    /**
     * Get the current user.
     * @return
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.User
     */
    public abstract User getCurrentUser() throws ServerException;

    /**
     * Gets the current user's preferences.
     * @return UserPreferences
     * @throws ServerException
     */
    public abstract UserPreferences getCurrentUserPreferences() throws ServerException;

    /**
     * Get an user preference by id.
     * @param userId
     * @return UserPreferences
     * @throws ServerException
     */
    public abstract UserPreferences getUserPreferences(long userId) throws ServerException;

    /**
     * Set the current user's preferences.
     * @param preferences
     * @throws ServerException
     */
    public abstract void setCurrentUserPreferences(UserPreferences preferences) throws ServerException;

    /**
     * Set and user's preferences based on user's Id.
     * @param userId
     * @param preferences
     * @throws ServerException
     */
    public abstract void setUserPreferences(long userId, UserPreferences preferences) throws ServerException;

    /**
     * Create a custom time range.
     * @param timeRange
     * @return CustomTimeRange
     * @throws ServerException
     */
    public abstract CustomTimeRange createCustomTimeRange(CustomTimeRange timeRange) throws ServerException;

    /**
     * Updates a custom time range.
     * @param timeRange
     * @return CustomTimeRange
     * @throws ServerException
     */
    public abstract CustomTimeRange updateCustomTimeRange(CustomTimeRange timeRange) throws ServerException;

    /**
     * Delete a custom time range.
     * @param timeRangeId
     * @throws ServerException
     */
    public abstract void deleteCustomTimeRange(long timeRangeId) throws ServerException;

    /**
     * Get all custom time ranges.
     * @return CustomTimeRange
     * @throws ServerException
     */
    public abstract CustomTimeRange[] getAllCustomTimeRanges() throws ServerException;

    /**
     * Get a custom time range by its name.
     * @param name
     * @return CustomTimeRange
     * @throws ServerException
     */
    public abstract CustomTimeRange getCustomTimeRangeByName(String name) throws ServerException;

    /**
     * Update the Current User.
     * @param input
     * @return User 
     * @throws IllegalObjectStateException
     * @throws ServerException
     */
    public abstract User updateCurrentUser(User input) throws IllegalObjectStateException, ServerException;

    /**
     * Send a password reset email to a User.
     * @param login
     * @param emailAddress
     * @throws ServerException
     */
    public abstract void passwordReset(String login, String emailAddress) throws ServerException;

    /**
     * Set a new password to complete a password reset.
     * @param passwordResetEmailId
     * @param newPassword
     * @throws ServerException
     */
    public abstract void completePasswordReset(String passwordResetEmailId, String newPassword) throws ServerException;

    /**
     * Assigns a user to groups
     * @param userId
     * @param groups
     * @throws ServerException
     */
    public abstract void addGroupMembership(long userId, Group... groups) throws ServerException;

    /**
     * Remove a User's membership in the given Groups.
     * @param userId
     * @param groups
     * @throws ServerException
     */
    public abstract void removeGroupMembership(long userId, Group... groups) throws ServerException;

    /**
     * Get all Groups for a user.
     * @param userId
     * @return Group
     * @throws ServerException
     * @see com.fenvetra.ee.controller.api.dto.Group
     */
    public abstract Group[] getGroupsForUser(long userId) throws ServerException;

    /**
     * Update the current user, secured by a password.
     * @param user
     * @param password
     * @return User
     * @throws ServerException
     */
    public abstract User updateCurrentUserSecure(User user, String password) throws ServerException;

    /**
     * Whether the current user's password can be updated.
     * @return boolean
     */
    public abstract boolean isCurrentUserPasswordUpdateable();

    /**
     * Updates the current user's password.
     * @param originalPassword
     * @param newPassword
     * @return User
     * @throws ServerException
     */
    public abstract User updateCurrentUserPassword(String originalPassword, String newPassword)
            throws ServerException;

    /**
     * Updates an User password to a new format.
     * @param userName
     * @param password
     * @throws ServerException
     */
    public abstract void updatePasswordToNewFormat(String userName, String password) throws ServerException;
}
