/*
 * Declares the local contract for accounts and their account-wide settings. It covers creating,
 * deleting, purging, updating and reading accounts, and the notification config used for email. It
 * also covers custom email and HTTP request action plans with their media types, access keys,
 * password strength rules, security provider lookups and EUM settings. Per the notes, create,
 * delete and purge are refused in the cloud with PermissionException. Delete is recoverable within
 * a grace period, while purge removes the account at once. Each action plan kind follows create,
 * update, delete, list and test, and the test calls return transcripts.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.Account;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.AccountSummary;
import com.fenvetra.ee.controller.api.dto.CustomEmailActionPlan;
import com.fenvetra.ee.controller.api.dto.CustomEmailActionTranscript;
import com.fenvetra.ee.controller.api.dto.HttpRequestActionMediaType;
import com.fenvetra.ee.controller.api.dto.HttpRequestActionPlan;
import com.fenvetra.ee.controller.api.dto.HttpRequestActionTranscript;
import com.fenvetra.ee.controller.api.dto.NotificationConfig;
import com.fenvetra.ee.controller.api.dto.SecurityProviderType;
import com.fenvetra.ee.controller.api.dto.User;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.exceptions.IllegalObjectStateException;
import com.fenvetra.ee.controller.api.exceptions.IllegalOperationException;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.PermissionException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;
import com.fenvetra.ee.controller.api.exceptions.UnauthorizedAccessException;

import java.io.InputStream;
import java.io.Writer;

import javax.ejb.Local;

/**
 * Most calls act on the account of the current session rather than taking an account id, for
 * example the notification config, the action plans and the password rules. There are three ways
 * to read the current account: the deprecated getCurrentAccount; getCurrentAccountDetails, which
 * may also generate default EUM objects; and getCurrentAccountSummary. updateNotificationConfig
 * skips creating a default admin email action when one already exists. Repeating the call with the
 * same config therefore does not add a second default action.
 */
@Local
public interface IAccountManager 
{    
	/** 
	 * Create an {@link Account}
	 * 
	 * This call is disallowed in the cloud and will always result in 
     * {@link PermissionException} being thrown.
     * 
     * @param account the {@link Account} to be created
     * @param user the {@link User} account administrator for the new {@link Account}
     * 
     * @return {@link Account}
     */
	public Account createAccount(Account account, User user) throws ServerException;

	/**
	 * Delete the account with the specified ID. 
     * 
     * Deleting an account is a lightweight operation. Real datastore deletion 
     * of the account will occur asynchronously after certain delay. The delay 
     * depends on the configuration of the controller where the delete 
     * operation is issued. The account may be recovered within the grace 
     * period before the real deletion occurs.
     * 
     * This call is disallowed in the cloud and will always result in 
     * {@link PermissionException} being thrown.
     * 
     * @param accountId the {@link Account#id} to be deleted
	 */
	public void deleteAccount(long accountId) throws ServerException;
	
	/**
	 * Purges the specified account ID.
	 * 
	 * Note - This operation deletes the account immediately and should be used carefully.
	 * 
     * This call is disallowed in the cloud and will always result in 
     * {@link PermissionException} being thrown.
	 * 
	 * @param accountId The id of the  {@link Account#id}
	 */
	public void purgeAccount(long accountId) throws ServerException;
	/**
	 * Update the specified account. The account needs to have a non-zero id property.
	 * 
	 * @param account
	 * 			{@link Account}
	 * @return The updated {@link Account}.
	 */
	public Account updateAccount(Account account) throws ObjectNotFoundException, IllegalObjectStateException, ServerException;
		
	/**
	 * Get an array of all the {@link Account} in the system.
     * 
     * Examining other accounts apart from the current account is not allowed 
     * and will result in {@link UnauthorizedAccessException}. 
	 */
	public Account[] getAllAccounts() throws ServerException;

    /**
     * Obtain a list of all accounts in the controller.
     *
     * Accessing other accounts apart from the current account is not allowed
     * and will result in {@link UnauthorizedAccessException}.
     *
     * @return an array of accounts in the controller
     */
    public Account[] getAllAccountsForUi() throws ServerException;
	
	/**
	 * Get an array of all the names of {@link Account} in the system.
	 * @return 
     * 
     * Access this method only for the purpose of creating an account under a
     * new name.
	 */
	public String[] getAllAccountNames() throws ServerException;
	
	/**
	 * Get the details of the {@link Account} with the specified ID. 
	 * @param accountId
	 * 			{@link Account#id}
	 * @return {@link Account}		
     * 
     * Examining other accounts apart from the current account is not allowed 
     * and will result in {@link UnauthorizedAccessException}.
	 */
	public Account getAccountById(long accountId) throws UnauthorizedAccessException, IllegalOperationException, PermissionException;
	
	/**
	 * Get the details of the account with the specified name. 
	 * 
	 * @param accountName
	 * 			{@link Account#name}
	 * @return {@link Account}		
     * 
     * Examining other accounts apart from the current account is not allowed 
     * and will result in {@link UnauthorizedAccessException}.
	 */
	public Account getAccountByName(String accountName) throws ServerException;
	
	/**
     * Update the notification config. The controller.email property is copied to the admin.email
     * and the controller.url property is copied to the SAL property of the configuration. 
     * 
     * It also creates a default action for the sending email to admins. If a default email 
     * action is already present or the controller is not configured to send email, no action 
     * is created.
	 * @param notificationConfig The notification config
	 * @return The updated notification config
	 */
	public NotificationConfig updateNotificationConfig(NotificationConfig notificationConfig) throws IllegalObjectStateException, ServerException;
	
	/**
     * Get the notification config. Some of the properties need to be formatted properly via the 
     * the actions/constant query parameter to keep the java client API in sync with the web client API.
     *
	 * @return The {@link NotificationConfig}.
	 */
	public NotificationConfig getNotificationConfig() throws ServerException;
	/**
	 * Get the notification config for the current account in a format optimized for display in the UI.
	 * 
	 * @return The display notification config
	 */
	public NotificationConfig getNotificationConfigForUI() throws ServerException;
	/**
	 * Get updated reports config for the current account. 
	 * 
	 * @return The notification config to send reports to admin
	 */
	public NotificationConfig getNotificationConfigForScheduledReports() throws ServerException;
	
	
	/**
	 * Check whether the current notification config is valid.
	 * 
	 * @return The validity of the notification config
	 */
	public boolean isNotificationConfigValid() throws ServerException;
	
	/**
	 * Test the email server configuration given the notification config and recipient.
	 * 
	 * @param notificationConfig
	 * 			{@link NotificationConfig}
	 * @param recipient The recipient
	 */
	public void testEmailConfig(NotificationConfig notificationConfig, String recipient) throws ServerException;
	
	/**
	 * Creates a custom email action plan.
	 * @param customEmailActionPlan
	 * 			{@link CustomEmailActionPlan}
	 * @return The created {@link CustomEmailActionPlan}.
	 */
	public CustomEmailActionPlan createCustomEmailActionPlan(CustomEmailActionPlan customEmailActionPlan) throws ServerException;
	
	/**
	 * Updates a custom email action plan.
	 * 
	 * @param customEmailActionPlan
	 * 			{@link CustomEmailActionPlan}
	 * @return The updated {@link CustomEmailActionPlan}
	 */
	public CustomEmailActionPlan updateCustomEmailActionPlan(CustomEmailActionPlan customEmailActionPlan) throws ServerException;
	
	/**
	 * Deletes a custom email action plan.
	 * 
	 * @param id The id of the  {@link CustomEmailActionPlan#id}
	 */
	public void deleteCustomEmailActionPlan(long id) throws ServerException;
	
	/**
	 * Gets an array of custom email action plans.
	 * 
	 * @return {@link CustomEmailActionPlan}
	 */
	public CustomEmailActionPlan[] getCustomEmailActionPlans() throws ServerException;
	
	/**
	 * Test a custom email action plan.
	 * 
	 * @param customEmailActionPlan
	 * 			{@link CustomEmailActionPlan}
	 */
	public CustomEmailActionTranscript[] testCustomEmailActionPlan(CustomEmailActionPlan customEmailActionPlan) throws ServerException;
	
	/**
	 * Creates a HTTP request media type
	 * 
	 * @param httpRequestMediaType
	 * 			{@link HttpRequestActionMediaType}
	 * @return The created {@link HttpRequestActionMediaType}.
	 */
	public HttpRequestActionMediaType createHttpRequestActionMediaType(HttpRequestActionMediaType httpRequestMediaType) throws ServerException;

	/**
	 * Deletes a HTTP request media type
	 * 
	 * @param id The ID of {@link HttpRequestActionMediaType#id}.
	 */
	public void deleteHttpRequestActionMediaType(long id) throws ServerException;

	/**
	 * Gets an array of HTTP request action media types
	 * 
	 * @return {@link HttpRequestActionMediaType}
	 */
	public HttpRequestActionMediaType[] getHttpRequestActionMediaTypes() throws ServerException;
	
	/**
	 * Gets a single HTTP request action media type
	 * 
	 * @param name The name of {@link HttpRequestActionMediaType#name}.
	 * 
	 * @return {@link HttpRequestActionMediaType}
	 */
	public HttpRequestActionMediaType getHttpRequestActionMediaTypeByName(String name) throws ServerException;
	
	/**
	 * Creates an HTTP request action plan.
	 * 
	 * @param httpRequestActionPlan
	 * 			{@link HttpRequestActionPlan}
	 * @return The created {@link HttpRequestActionPlan}.
	 */
	public HttpRequestActionPlan createHttpRequestActionPlan(HttpRequestActionPlan httpRequestActionPlan) throws ServerException;
	
	/**
	 * Updates an HTTP request action plan.
	 * 
	 * @param httpRequestActionPlan
	 * 			{@link HttpRequestActionPlan}
	 * @return The updated {@link HttpRequestActionPlan}
	 */
	public HttpRequestActionPlan updateHttpRequestActionPlan(HttpRequestActionPlan httpRequestActionPlan) throws ServerException;
	
	/**
	 * Deletes an HTTP request action plan.
	 * 
	 * @param id The id of the  {@link HttpRequestActionPlan#id}.
	 */
	public void deleteHttpRequestActionPlan(long id) throws ServerException;
	
	/**
	 * Gets an array of HTTP request action plans.
	 * 
	 * @return {@link HttpRequestActionPlan}
	 */
	public HttpRequestActionPlan[] getHttpRequestActionPlans() throws ServerException;
	
	/**
     * Test a HTTP request action plan.
     * 
     * @param httpRequestActionPlan
     *          {@link HttpRequestActionPlan}
     */
	public HttpRequestActionTranscript[] testHttpRequestActionPlan(HttpRequestActionPlan httpRequestActionPlan) throws ServerException;

    /**
     * Get the current account. 
     * @return {@link Account}
     * @deprecated Use {@link #getCurrentAccountDetails()} or {@link #getCurrentAccountSummary()} instead.
     */
    @Deprecated
    public Account getCurrentAccount() throws ServerException;

	/**
	 * Get the currently signed in account.
	 * This call when EUM is integrated will result in the generation of default EUM objects
	 * in EUM datastores.
	 * @return Details of the current account.
	 * @throws ServerException
	 */
    public Account getCurrentAccountDetails() throws ServerException;
	
	/**
	 * Get the summary of current signed in account.
	 * @return {@link AccountSummary}
	 */
    public AccountSummary getCurrentAccountSummary() throws ServerException;

    /**
     * Update the access key for the specified account. The user calling the API 
     * must have admin permissions on the specified account.
     * 
     * @param accountId
     *          {@link Account#id}
     * @return the updated {@link Account}		
     */
    public Account updateAccessKey(long accountId) throws ServerException;
    
    /**
     * Re-enable the account. The user calling the API must have admin permission on the account.
     * @param accountName
     */
    public void reenableAccount(String accountName) throws ServerException;
 
    /**
     * Get the details of the current signed-in account.
     * @return {@link AccountProfile}
     * @throws ServerException
     */
    public AccountProfile getCurrentAccountProfile() throws ServerException;

    /**
     * Set the flag for whether User passwords for internal user accounts for this 
     * system must be strong or not.
     * 
     * @param strongPasswordsRequired
     *          Whether passwords for internal user accounts must be strong or not
     */
    public void setStrongPasswordsRequiredForCurrentAccount(boolean strongPasswordsRequired) throws ServerException;
    
    /**
     * Get the setting for whether User passwords for internal user accounts for this 
     * system must be strong or not.
     *
     * @return True if User passwords for internal user accounts for this 
     *         system must be strong otherwise false.
     */
    public boolean areStrongPasswordsRequiredForCurrentAccount() throws ServerException;
    
    /**
     * Finds the security provider for an account named by string, so it needs no account id.
     */
    public SecurityProviderType getSecurityProviderForAccount(String accountName) throws ServerException;
    
    /**
     * Takes no argument at all, so which account it reports on is set by the calling context and
     * not by any parameter. Compare getSecurityProviderForAccount above.
     */
    public SecurityProviderType getSecurityProviderType() throws ServerException;

    /**
     * Stores the EUM account name; this interface declares no matching getter.
     */
    public void setEumAccountName(String eumAccountName) throws ServerException;

    /**
     * Stores the EUM cloud license key; like the setter above, it has no getter here.
     */
    public void setEUMCloudLicenseKey(String eumCloudLicenseKey) throws ServerException;

    /**
     * The only method in this interface with no throws clause, so failures can reach the caller
     * only as unchecked exceptions. The final modifiers on its parameters bind nothing for
     * implementations, because Java does not carry parameter finality from an interface into the
     * classes that implement it.
     */
    public void sendPasswordResetEmailToAccountOwner(final User user, final Account account);

    /**
     * Licensing-aware counterpart of getAccountById. It declares ServerException, whereas
     * getAccountById declares UnauthorizedAccessException, IllegalOperationException and
     * PermissionException.
     */
    public Account getAccountWithAPMLicensingById(long accountId) throws ServerException;
    /**
     * Licensing-aware counterpart of updateAccount, which by contrast also declares
     * ObjectNotFoundException and IllegalObjectStateException.
     */
    public Account updateAccountWithAPMLicensing(Account account) throws ServerException;
    /**
     * Licensing-aware counterpart of createAccount, taking the same pair of account and
     * administrator user.
     */
    public Account createAccountWithAPMLicensing(Account account, User user) throws ServerException;
    
    /**
     * Returns the controller URL for the current account as a plain string, taking no account id.
     */
    public String getControllerUrlForCurrentAccount() throws ServerException;

    /**
     * Writes the selected custom email action plans to the Writer the caller supplies. The varargs
     * ids let one call export several plans. This and the three other stream-based methods below
     * carry AS3CodeGen with exclude set to true.
     */
    @AS3CodeGen(exclude=true)
	public void exportCustomEmailActionPlans(Writer out, long... customEmailActionPlanIds) throws ServerException;

    /**
     * HTTP request counterpart of the export above, with the same Writer and varargs shape.
     */
    @AS3CodeGen(exclude=true)
	public void exportHttpRequestActionPlans(Writer out, long ... httpRequestActionPlanIds) throws ServerException;

    /**
     * Reads custom email action plans from the given stream, making it the input side of
     * exportCustomEmailActionPlans. It returns a String rather than plan objects.
     */
    @AS3CodeGen(exclude=true)
    public String importCustomEmailActionPlans(InputStream input) throws ServerException;

	/**
	 * HTTP request counterpart of the import above, likewise returning a String.
	 */
	@AS3CodeGen(exclude=true)
	public String importHttpRequestActionPlans(InputStream input) throws ServerException;

}
