package com.fenvetra.ee.controller.api.services.model;

import com.fenvetra.ee.controller.api.dto.ControllerAuditEntry;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * An interface to fetch {@link ControllerAuditEntry}'s.
 *
 */
@Local
public interface IControllerAuditQueryManager {

    /**
     * 
     * Fetches controller audit entries between two given time stamps
     *
     * @param startTimeRange
     * @param endTimeRange
     * @return audit entries as they exist in the db and in memory, without any grouping
     * @throws ServerException
     */
    ControllerAuditEntry[] getControllerAuditEntries( long startTimeRange, long endTimeRange ) throws ServerException;

    /**
     * Search for audit entries that match the given time range and filters in full. Partial matches are disallowed.
     * 
     * @param timeRangeSpecifier
     * @param filters
     * @param loadAllAffectedEntities whether to fetch the actual SummaryObjectType's by their IDs. If this is set to false,
     * only names for those Id's will be fetched.  Setting this value to false will save load on the database if details are not needed.
     * @return
     * @throws ServerException
     */
    ControllerAuditEntry[] getControllerAuditEntriesForTimeRangeSpecifier( TimeRangeSpecifier timeRangeSpecifier, NameValuePair[] filters, boolean loadAllAffectedEntities )
        throws ServerException;
}
