/*
 * Declares local EJB reads of health metrics and of memory, hardware, cache and tracked-object
 * statistics. Entity-level methods take an EntityDefinition, the batch method takes an EntityType
 * with a long[] of ids, and the application-wide getters take an applicationId. Every method
 * bounds its data with a TimeRangeSpecifier.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.ARuntimeMemoryStats;
import com.fenvetra.ee.controller.api.dto.CacheObjectStats;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.HardwareStats;
import com.fenvetra.ee.controller.api.dto.HealthMetricStats;
import com.fenvetra.ee.controller.api.dto.MemoryObjectStats;
import com.fenvetra.ee.controller.api.dto.MemoryPoolStats;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.TrackedObjectStats;
import com.fenvetra.ee.controller.api.exceptions.ObjectNotFoundException;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import java.util.HashMap;

import javax.ejb.Local;

@Local
public interface IHealthMetricsManager {

    /**
     * The two boolean flags let the caller ask for the rate and current-time rollup parts of the
     * stats or leave them out.
     */
    HealthMetricStats getHealthMetricStats(EntityDefinition entity, TimeRangeSpecifier rangeSpecifier, boolean includeRateStats, boolean includeCurrentTimeRollupStats) throws ObjectNotFoundException, ServerException;

    /**
     * Keys are boxed Long, so look results up with a long or a Long. An int argument would autobox
     * to Integer, and get would return null.
     */
    HashMap<Long, HealthMetricStats> getHealthMetricStatsInBatch(EntityType entityType, long[] entityIds, TimeRangeSpecifier rangeSpecifier, boolean includeRateStats, boolean includeCurrentTimeRollupStats) throws ObjectNotFoundException, ServerException;

    ARuntimeMemoryStats[] getRuntimeMemoryStats(EntityDefinition entity, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    HardwareStats getHardwareStats(EntityDefinition entity, TimeRangeSpecifier rangeSpecifier) throws ServerException;

    /**
     * These five application-wide getters return arrays and take only applicationId and timeRange,
     * with no EntityDefinition.
     */
    MemoryPoolStats[] getGCMemoryPoolStats(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;

    MemoryObjectStats[] getCustomMemoryObjectStats(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;

    MemoryObjectStats[] getAutoDiscoveredMemoryObjectStats(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;

    CacheObjectStats[] getCacheObjectStats(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;

    TrackedObjectStats[] getTrackedObjectStats(long applicationId, TimeRangeSpecifier timeRange) throws ServerException;

}
