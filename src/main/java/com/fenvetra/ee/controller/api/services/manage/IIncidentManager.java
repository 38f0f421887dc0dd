/*
 * Declares the local EJB contract for listing, fetching, counting and deleting an application's
 * incidents, and for getting the severity summary of an affected entity.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.Incident;
import com.fenvetra.ee.controller.api.dto.IncidentFilter;
import com.fenvetra.ee.controller.api.dto.SeveritySummary;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
public interface IIncidentManager {

    Incident[] getIncidents(long applicationId, IncidentFilter filter) throws ServerException;

    Incident getIncidentById(long id) throws ServerException;

    Incident getIncidentByIdAndEvalStateStartTime(long id, long evalStateStartTime) throws ServerException;

    int getCurrentlyOpenIncidentsCount(long applicationId) throws ServerException;

    void deleteAllIncidents(long applicationId) throws ServerException;

    /**
     * incidentIds is varargs, so a call with no ids passes an empty array. deleteAllIncidents is
     * the separate call that covers every incident.
     */
    void deleteIncidents(long applicationId, long... incidentIds) throws ServerException;

    /**
     * This is the only method here that declares no ServerException.
     */
    SeveritySummary getSeverityLevelForAffectedEntity(TimeRangeSpecifier rangeSpecifier, EntityType entityType, long entityId);
}
