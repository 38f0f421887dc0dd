/*
 * Local contract for DBWaitState records: creating them, fetching them by id or all at once, and
 * keeping an exclusion set. Exclusions can be set by wait state name for one DBServerType, or by
 * id arrays, and read back overall or per server type.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBServerType;
import com.fenvetra.ee.controller.api.dto.dbmon.DBWaitState;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.util.Collection;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IDBWaitStateManager
{
    public abstract DBWaitState createDBWaitState(DBWaitState waitState) throws ServerException;
    public abstract DBWaitState createDBWaitStateDupsOK(DBWaitState waitState) throws ServerException;
    public abstract DBWaitState getDBWaitStateById(long id) throws ServerException;
    public abstract DBWaitState[] getAllWaitStates() throws ServerException;
    public abstract Collection<DBWaitState> getExcludedWaitStates() throws ServerException;
    /**
     * Despite the Ids in its name, this returns a Collection of DBWaitState objects narrowed by
     * the given DBServerType.
     */
    public abstract Collection<DBWaitState> getExcludedWaitStatesIdsForDBServerType(DBServerType type) throws ServerException;
    public abstract void excludeWaitStatesByName(String[] wsNames, DBServerType type) throws ServerException;
    /**
     * Takes two separate id arrays, one for wait states to exclude and one for wait states to
     * include, so both changes travel in a single call.
     */
    public abstract void updateWaitStateExclude(long[] excludeWaitStateIds, long[] includedWaitStateIds) throws ServerException;
}
