/*
 * Declares the local contract for account-scoped configuration properties, each held as a
 * NameValuePair. Nearly every operation comes in two forms. One acts on the account of the current
 * user; a ForAccount form takes an explicit account id. The same read, add, batch create, delete
 * and update paths are therefore reachable both from a signed-in session and for a chosen account.
 * Single adds return nothing, while batch creates return the properties actually added, which need
 * not match the array passed in. Deletes work by property id, and per their note those ids need
 * not belong to the named account's scope.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * The notes tie each ForAccount form to the same semantics as its current-account counterpart;
 * only the account it targets differs. Every method declares only ServerException, so a caller
 * sees one failure type whichever form it uses. Both update forms return the updated property.
 */
@Local
public interface IAccountConfigurationManager 
{    
    /**
     * Get all configuration properties belonging to current user Account. 
     * 
     * @return Array of properties
     */
    public NameValuePair[] getConfigurationProperties() throws ServerException;
    
    /**
     * Get all configuration properties belonging to specified Account.
     * 
     * @param accountId
     * @return Array of properties
     */
    public NameValuePair[] getConfigurationPropertiesForAccount(long accountId) throws ServerException;
    
    /**
     * Get a configuration property from Account by its name.
     * 
     * @param accountId
     * @param name
     * @return The property
     */
    public NameValuePair getConfigurationPropertyForAccount(long accountId, final String name) throws ServerException;
    
    /**
     * Add a new configuration property for current Account.  
     * <p/>
     * The Account Scope is assumed even if Scope.id is null. Specify {@link Scope} which id is NOT NULL if you want to assign property
     * to particular scope. {@link Scope} MUST NOT have its id field set NULL. 
     *   
     * @see Scope
     * @param property
     */
    public void addConfigurationProperty(NameValuePair property) throws ServerException;
    
    /**
     * Add a new configuration property for specified Account. The same semantics as in {@link IAccountConfigurationManager#addConfigurationProperty(com.fenvetra.ee.controller.api.dto.NameValuePair)}
     * applies.
     *
     * @param accountId
     * @param property
     */
    public void addConfigurationPropertyForAccount(long accountId, NameValuePair property) throws ServerException;
    
    /**
     * Add an array of new configuration properties to the current Account scope. The same semantics as in {@link IAccountConfigurationManager#addConfigurationProperty(com.fenvetra.ee.controller.api.dto.NameValuePair)}
     * applies.
     * 
     * @param properties
     * @return Properties actually added.
     */
    public NameValuePair[] createConfigurationProperties(NameValuePair[] properties) throws ServerException;   
    
    /**
     * Add set of properties to given Account. 
     * 
     * @see IAccountConfigurationManager#createConfigurationProperties(com.fenvetra.ee.controller.api.dto.NameValuePair[])
     * 
     * @param accountId
     * @param properties
     * @return Array of properties added to Account.
     */
    public NameValuePair[] createConfigurationPropertiesForAccount(long accountId, NameValuePair[] properties) throws ServerException;
    
    /**
     * Delete a set of configuration properties by IDs.
     * <p/>
     * Note that the IDs belong to particular scope and they do not have to necessarily refer to the specified Account scope.
     * You can however assume that all objects referenced directly by ID and the Scope that is passed in as the parameter
     * are in sync with each other.
     *  
     * @param propertyIds
     */
    public void deleteConfigurationProperties(long[] propertyIds) throws ServerException;
    
    /**
     * Delete a set of properties for given Account.
     * 
     * @see IAccountConfigurationManager#deleteConfigurationProperties(long[])
     * 
     * @param accountId
     * @param propertyIds
     */
    public void deleteConfigurationPropertiesForAccount(long accountId, long[] propertyIds) throws ServerException;
    
    /**
     * @param property
     * @return Updated property.
     */
    public NameValuePair updateConfigurationProperty(NameValuePair property) throws ServerException;
    
    /**
     * @see IAccountConfigurationManager#updateConfigurationProperty(com.fenvetra.ee.controller.api.dto.NameValuePair)
     * 
     * @param accountId
     * @param property
     * @return Updated property.
     */
    public NameValuePair updateConfigurationPropertyForAccount(long accountId, NameValuePair property) throws ServerException;
    
    /**
     * Reads a per-account boolean that, unlike the properties above, has no ForAccount form and
     * acts only on the current account.
     */
    public boolean isCrossAppResolutionEnabledForCurrentAccount() throws ServerException;

    /**
     * Write counterpart of the reader above, likewise limited to the current account.
     */
    public void setCrossAppResolutionEnabledForCurrentAccount(boolean enabled) throws ServerException;
}
