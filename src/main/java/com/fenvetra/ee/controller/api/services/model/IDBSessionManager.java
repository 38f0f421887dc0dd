/*
 * Local contract for storing and fetching DBSession records, marked excluded from AS3CodeGen,
 * offering only a DupsOK create and a lookup by long id.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBSession;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IDBSessionManager
{
    public abstract DBSession createDBSessionDupsOK(DBSession dbSession) throws ServerException;
    public abstract DBSession getDBSessionById(long id) throws ServerException;
}
