/*
 * Declares the in-process contract for database monitoring configurations: create, list, look up
 * by id, name or ids, update and delete. Alongside these sit licensing and availability checks
 * that bear on whether another config may be added, a licensed-count query for an account, and an
 * account-level switch for how literals in fetched queries are handled.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.dbmon.DBMonitorConfig;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to configure and view DBMon configs and its servers.
 *
 */
@Local
public interface IDBMonitorConfigManager {

    /**
     * Creates a new DBMonitorConfig.
     *
     * @param config the config to be created.
     * @see com.fenvetra.ee.controller.api.dto.dbmon.DBMonitorConfig
     * @return newly created DBMonitorConfig.
     */
    public DBMonitorConfig createDBMonitorConfig(DBMonitorConfig config) throws ServerException;

    /**
     *
     * @return all DBMonitorConfig's, including their servers.
     */
    public DBMonitorConfig[] getAllDBMonitorConfigs() throws ServerException;

    /**
     *
     * @return names of all db monitor configs including their servers. Tiers servers are returned as "TierName/ServerName".
     */
    public String[] getAllDBMonitorConfigNames() throws ServerException;

    /**
     *
     * Fetches the names of the available node agents.
     *
     * @return
     * @throws ServerException
     */
    public String[] getAvailableAgentNames() throws ServerException;

    /**
     *
     * @param configId
     * @return the config for configId. Null if not found or no permissions.
     * @throws ServerException
     */
    public DBMonitorConfig getDBMonitorConfigById(long configId) throws ServerException;

    /**
     * Name-keyed counterpart of getDBMonitorConfigById, taking a single config name.
     */
    public DBMonitorConfig getDBMonitorConfigByName(String configName) throws ServerException;

    /**
     * Varargs batch form of getDBMonitorConfigById. Called with no ids, it receives an empty
     * array.
     */
    public DBMonitorConfig[] getDBMonitorConfigByIds(long... configIds) throws ServerException;

    /**
     * Takes the whole config and returns a DBMonitorConfig rather than void, mirroring
     * createDBMonitorConfig.
     */
    public DBMonitorConfig updateDBMonitorConfig(DBMonitorConfig updatedConfig) throws ServerException;

    /**
     * Varargs delete, so one id, several ids or an existing long[] all fit. Only ServerException
     * is declared, so no dedicated checked exception marks an unknown id.
     */
    public void deleteDBMonitorConfigs(long... configIds) throws ServerException;

    /**
     * checks whether or not the DB agent plugin installed is corrupted.
     * @return True if DBMonitoring is available.
     */
    public boolean isDBMonitoringAvailableForUI();

    /**
     * true if the account has DB agent feature enabled and not too many apps can exceeded etc.
     * Does not check for whether or not controller has enough space.
     * @return true if DB agent feature enabled.
     */
    public boolean hasDBAgentLicense();

    /**
     * True if further configs can be created. Does not check for agent.
     * @return true if further configs can be added w/o violating license or controller size.
     */
    public boolean canCreateDBConfig();

    /**
     * Get how many DBMonitorConfig plus EstimatedNumQueries have been sent for licensing purposes.
     * @return
     * @throws ServerException should not be thrown if user has view dbmon permissions
     */
    public long getLicensedConfigsCountBeingSentForAccount(long accountId) throws ServerException;
    
    /**
     * Set whether to obfuscate literals such as numbers and strings when fetching queries.
     * @param literals
     */
    public void setRemoveLiterals( boolean literals ) throws ServerException;

    /**
     * Get whether to obfuscate literals such as numbers and strings when fetching queries.
     * @return
     */
    public boolean getRemoveLiterals() throws ServerException;

   
}
