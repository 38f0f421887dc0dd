package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBModule;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to configure and view DB Modules.
 *
 */
@AS3CodeGen(exclude=true)
@Local
public interface IDBModuleManager
{
    /**
     * Create a new DBModule.
     * @param moduleDBModule name etc of the DBModule
     * @return new DBModule
     * @throws ServerException e.g. controller no longer up
     */
    DBModule createDBModule(DBModule moduleDBModule) throws ServerException;


    /**
     * Create a new DBModule.
     * @param moduleDBModule name etc of the DBModule
     * @return new DBModule
     * @throws ServerException e.g. controller no longer up
     */
    DBModule createDBModuleDupsOK(DBModule moduleDBModule) throws ServerException;


    /**
     *
     * Retrieve the module with a given id
     *
     * @param moduleId id of the module
     * @return the module
     * @throws ServerException e.g. controller no longer up
     */
    DBModule getDBModuleById(long moduleId) throws ServerException;

    
    /**
     *
     * Retrieve all modules
     *
     * @return list of modules
     * @throws ServerException e.g. controller no longer up
     */
    DBModule[] getAllDBModules() throws ServerException;
}
