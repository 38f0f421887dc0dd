package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBProgram;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * Provides access to configure and view DBPrograms.
 *
 */
@AS3CodeGen(exclude=true)
@Local
public interface IDBProgramManager
{
    /**
     * Create a new DBProgram.
     * @param program name etc of the DBProgram
     * @return new DBProgram
     * @throws ServerException e.g. controller no longer up
     */
    public DBProgram createDBProgram(DBProgram program) throws ServerException;


    /**
     * Create a new DBProgram.
     * @param program name etc of the DBProgram
     * @return new DBProgram
     * @throws ServerException e.g. controller no longer up
     */
    public DBProgram createDBProgramDupsOK(DBProgram program) throws ServerException;


    /**
     *
     * Retrieve the program with a given id
     *
     * @param id id of the program
     * @return the program
     * @throws ServerException e.g. controller no longer up
     */
    public DBProgram getDBProgramById(long id) throws ServerException;

    /**
     *
     * Retrieve all programs
     *
     * @return list of programs
     * @throws ServerException e.g. controller no longer up
     */
    public DBProgram[] getAllDBPrograms() throws ServerException;

}
