package com.fenvetra.ee.controller.api.services.ui;

import com.fenvetra.ee.controller.api.dto.DashboardGraphData;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.serviceendpoint.ServiceEndpointPerformanceSummary;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * APIs for managing Service Endpoints and retrieving metrics
 */
@Local
public interface IServiceEndpointManager {
    /**
     * Get all Service Endpoint summaries for a given application component (tier)
     *
     * @param componentId
     *         Service endpoint tier id
     * @param tri
     *         Time range specifier
     * @return Service endpoint summaries
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     *
     */
    ServiceEndpointPerformanceSummary[] getServiceEndpointSummariesForApplicationComponent(long componentId, TimeRangeSpecifier tri) throws ServerException;

    /**
     * Get a specific service endpoint summary metrics.
     *
     * @param componentId
     *         Specified application component id
     * @param serviceEndpointId
     *         Specified service endpoint componentId
     * @param tri
     *         Time range specifier
     * @return Service endpoint summary for specified tier componentId and time range.
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     *
     */
    ServiceEndpointPerformanceSummary getServiceEndpointSummary(long componentId, long serviceEndpointId, TimeRangeSpecifier tri) throws ServerException;

    /**
     * Get the service endpoint summaries for a specified entity and time range
     *
     * @param entityDefinition
     *         Specified Entity
     * @param tri
     *         Time range specifier
     * @return Service endpoint summaries for specified entity and time range
     * @throws ServerException
     *
     */
    public abstract ServiceEndpointPerformanceSummary[] getServiceEndpointPerformanceSummaries(EntityDefinition entityDefinition, TimeRangeSpecifier tri)
            throws ServerException;

    /**
     * Get a service endoint dashboard graph data for a specified application, sep and time range
     *
     * @param applicationId
     *         Specified application id
     * @param serviceEndpointId
     *         Specified serviceEndpointId
     * @param tri
     *         Time range specifier
     * @param nodeId
     *         Specified nodeId
     * @param max
     *         Specified max
     * @return A service endoint dashboard graph data for a specified application id, serviceEndpointId and time range
     */
    public DashboardGraphData getServiceEndpointDashboardGraphData(long applicationId, long serviceEndpointId, TimeRangeSpecifier tri, long nodeId, boolean max)
            throws ServerException;

    /**
     * Delete a set (array) of service endpoints
     *
     * @param serviceEndpointIds
     *         the ids of the service endpoints to be deleted.
     */
    public void deleteServiceEndpoints(long... serviceEndpointIds) throws ServerException;
}
