package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBNamespace;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to configure and view DBNamespaces.
 *
 */
@AS3CodeGen(exclude=true)
@Local
public interface IDBNamespaceManager
{
    /**
     * Create a new DBNamespace.
     * @param namespace name etc of the DBNamespace
     * @return new DBNamespace
     * @throws ServerException e.g. controller no longer up
     */
    public DBNamespace createDBNamespaceDupsOK(DBNamespace namespace) throws ServerException;


    /**
     * Retrieve the namespace with a given id
     *
     * @param id id of the namespace
     * @return
     * @throws ServerException
     */
    public DBNamespace getDBNamespaceById(long id) throws ServerException;

}
