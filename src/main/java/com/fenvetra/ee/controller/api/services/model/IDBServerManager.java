/*
 * Declares the local business contract for DBServer records: creating them, looking them up by id,
 * by node or by monitor config, and linking backend ids to them. Every operation reports failure
 * through the checked ServerException, so callers must handle or rethrow it.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.dbmon.DBMonitorConfig;
import com.fenvetra.ee.controller.api.dto.dbmon.DBServer;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.util.HashMap;

import javax.ejb.Local;

@Local
public interface IDBServerManager
{
    public abstract DBServer createDBServer(DBServer dbServer) throws ServerException;
    public abstract DBServer createDBServerDupsOK(DBServer dbServer) throws ServerException;
    public abstract DBServer getDBServerById(long id) throws ServerException;
    public abstract DBServer[] getAllDBServers() throws ServerException;
    public abstract DBServer getDBServerByNode(long nodeId) throws ServerException;
    /**
     * Unlike getDBServerByNode, which returns a single DBServer, this lookup by config id returns
     * an array.
     */
    public abstract DBServer[] getDBServerByConfig(long dbMonitorConfigId) throws ServerException;
    /**
     * This method and the next both take the current and the new DBMonitorConfig as a pair and
     * return nothing, so their effect shows only in stored state.
     */
    public abstract void onBeforeUpdate(DBMonitorConfig dbMon, DBMonitorConfig newDBMon) throws ServerException;
    public abstract void updateDBServerToBackendMappingIfRequired(DBMonitorConfig dbMon, DBMonitorConfig newDBMon) throws ServerException;
    public abstract void mapBackendToDBServer(long dbConfigId, long[] backendIds) throws ServerException;
    public abstract void unmapBackendFromDBServer(long[] backendIds) throws ServerException;
    public abstract DBServer getDBServerForBackend(long backendId) throws ServerException;
    /**
     * Batch form of getDBServerForBackend over an array of backend ids; the result is a HashMap
     * with Long keys and DBServer values rather than an array.
     */
    public abstract HashMap<Long, DBServer> getDBServersForBackends(long[] backendIds) throws ServerException;

}
