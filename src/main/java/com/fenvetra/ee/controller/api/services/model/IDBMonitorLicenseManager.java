package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.dbmon.DBMonitorConfig;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to dbmon licensing attributes
 *
 */
@Local
public interface IDBMonitorLicenseManager {

    /**
     * Returns the number of database / server pairs that will be assessed against this
     * account's DB Agent license.  (Returned data based on events in the past hour.)
     * @return
     */
    public long getLicenseUsageByAccount( long accountId ) throws ServerException;;

    /**
     * Returns the number of database / server pairs that will be assessed against this
     * account's DB Agent license for a given (by configId) DBMonitorConfig.
     * (Returned data based on events for this config in the past hour.)
     * @param configId
     * @return
     */
    public long getLicenseUsageByConfig( long accountId, long configId ) throws ServerException;
    
    /**
     * returns if this account has available free licenses for more db monitor configurations
     * @param accountId
     * @return
     * @throws ServerException
     */
    public boolean hasFreeLicense(long accountId) throws ServerException;

	/**
	 * returns the list of db monitoring configurations that currently are actively using a license
	 * @param accountId
	 * @return
	 * @throws ServerException
	 */
	DBMonitorConfig[] getLicensedConfigs(long accountId) throws ServerException;

    /**
     * audits the db monitoring license usage
     * @throws ServerException
     */
	void audit() throws ServerException;
}
