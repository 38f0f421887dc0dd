package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBSchema;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to configure and view DBSchemas.
 *
 */
@AS3CodeGen(exclude=true)
@Local
public interface IDBSchemaManager
{
    /**
     * Create a new DBSchema.
     * @param schema name etc of the DBSchema
     * @return new DBSchema
     * @throws ServerException e.g. controller no longer up
     */
    DBSchema createDBSchema(DBSchema schema) throws ServerException;


    /**
     * Create a new DBSchema.
     * @param schema name etc of the DBSchema
     * @return new DBSchema
     * @throws ServerException e.g. controller no longer up
     */
    public DBSchema createDBSchemaDupsOK(DBSchema schema) throws ServerException;


    /**
     *
     * Retrieve the schema with a given id
     *
     * @param id id of the schema
     * @return the schema
     * @throws ServerException e.g. controller no longer up
     */
    public DBSchema getDBSchemaById(long id) throws ServerException;

    
    /**
     *
     * Retrieve all schemas
     *
     * @return list of schemas
     * @throws ServerException e.g. controller no longer up
     */
    public DBSchema[] getAllDBSchemas() throws ServerException;

    /**
     *
     * Retrieve all schemas for a DB server
     *
     * @param dbServerId
     * @return

     * @throws ServerException e.g. controller no longer up
     */
    public DBSchema[] getAllSchemasForDBServer(long dbServerId) throws ServerException;
}
