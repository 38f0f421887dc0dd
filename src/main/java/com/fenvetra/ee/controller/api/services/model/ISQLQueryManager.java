/*
 * Local contract, marked excluded from AS3CodeGen, for SQLQuery records: a DupsOK create, lookup
 * by id, and account-wide maintenance that strips literals from queries and removes duplicate
 * queries.
 */
package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.SQLQuery;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface ISQLQueryManager 
{
    public abstract SQLQuery createSQLQueryDupsOK(SQLQuery q) throws ServerException;
    public abstract SQLQuery getSQLQueryById(long Id) throws ServerException;
    public abstract void removeLiteralsFromQueriesForAcct(long accountId) throws ServerException;
    /**
     * Takes a list of account ids and returns a Map from Long keys to lists of SQLQuery, grouping
     * results in one call.
     */
    public abstract Map<Long, List<SQLQuery>> deDupSQLQueryDuplicates(List<Long> accountIds) throws ServerException;
    /**
     * The hash code is passed as a String and can match several query ids, hence the List result.
     */
    public abstract List<Long> getQueryIdsForQueryHashCode(String queryHashCode) throws ServerException;
}
