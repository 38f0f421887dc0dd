/*
 * Declares lookups for the analytics UI: saved search summaries, all applications, all event
 * schema names, and the values of one named field within one named schema. Unlike the other
 * interfaces in this package, it carries no @Local annotation.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.dto.AnalyticsSavedSearchSummary;
import com.fenvetra.ee.controller.api.dto.Application;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

/**
 * Helper methods for querying Application Analytics APIs
 */
public interface IAnalyticsDataAccessHelper {

    /**
     * Gets all the saved search summaries
     *
     * @return An array of {@link AnalyticsSavedSearchSummary} objects
     * @throws ServerException
     */
    AnalyticsSavedSearchSummary[] getAllAnalyticsSearchSummaries() throws ServerException;

    Application[] getAllApplications() throws ServerException;

    /**
     * Both arguments are plain strings, and the result is always a String array, whatever type the
     * field has in its schema.
     */
    String[] getAllFieldValues(String eventSchemaName, String fieldName) throws ServerException;

    String[] getAllEventSchemaNames() throws ServerException;

}
