/*
 * Declares the local query contract for metric data. Data can be fetched in four ways, each
 * bounded by a TimeRangeSpecifier: by metric name arrays (deprecated); by metric id arrays for one
 * EntityDefinition; in batch by EntityType with an entity id array and a two-level metric id
 * array, giving a two-level MetricData result; or by MetricDefinition arrays. Derived metrics have
 * their own lifecycle. createDerivedMetric builds one from component metric ids plus time, cluster
 * and hole-handling rollup choices and returns its id. updateDerivedMetric and deleteDerivedMetric
 * then take that id together with the same application id.
 */
package com.fenvetra.ee.controller.api.services.manage;

import com.fenvetra.ee.controller.api.constants.CompareDirection;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.Metric;
import com.fenvetra.ee.controller.api.dto.MetricData;
import com.fenvetra.ee.controller.api.dto.MetricDefinition;
import com.fenvetra.ee.controller.api.dto.MetricDeviationData;
import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

/**
 * adjustMetricTimeRange returns nothing, so any adjustment it makes has to land on the
 * TimeRangeSpecifier passed in. A caller wanting an aligned range therefore calls it first and
 * then passes the same object to the query methods. It and getMetricById are the only methods here
 * that declare no ServerException. getTopDeviatingMetrics orders its results by deviationPercent,
 * largest first, and rowLimit sets how many rows that ordered list may hold.
 */
@Local
public interface IMetricQueryManager 
{   
	/**
	 * Get the delay determining how old a data point needs to be in order to be queried from the Metric database.
	 */
	public long getMetricDelay() throws ServerException;
	

	/**
	 * Get the metrics specified by the current metric id and grouping rule to roll up.
	 * 
	 * @param applicationId
	 * @param metricName
	 * @param entityDef
	 * @param timeRange
	 * @param segmentOnly Exclude repeating time data if this flag is set to <b>true</b>.
	 * @return MetricData
	 */
	@Deprecated
	public MetricData[] getMetricDataByNameEx(long applicationId, String metricName[], EntityDefinition entityDef, TimeRangeSpecifier timeRange, boolean segmentOnly) throws ServerException;
	
	/**
	 * Get the metrics specified by the current metric id and grouping rule to roll up.
	 * 
	 * @param applicationId
	 * @param metricName
	 * @param entityDef
	 * @param timeRange
	 * @param segmentOnly Exclude repeating time data if this flag is set to <b>true</b>.
	 * @param dumpRawData 
	 * @return MetricData
	 */
	@Deprecated
	public MetricData[] getMetricDataByName(long applicationId, String metricName[], EntityDefinition entityDef, TimeRangeSpecifier timeRange, boolean segmentOnly, boolean dumpRawData) throws ServerException;
	
	/**	 
	 * 
	 * @param applicationId
	 * @param name user friendly name for metric
	 * @param componentMetricIds component metric ids
	 * @param timeRollupType rollup type
	 * @param clusterRollupType rollup type
	 * @param hanldingType 
	 * @return new metric's id
	 * @throws ServerException 
	 */
	public long createDerivedMetric(long applicationId, String name, long[] componentMetricIds, MetricTimeRollupType timeRollupType, MetricClusterRollupType clusterRollupType, MetricHoleHandlingType hanldingType) throws ServerException;
	
	/**
	 * 
	 * @param applicationId
	 * @param metricId
	 * @param componentMetricIds
	 * @throws ServerException
	 */
	public void updateDerivedMetric(long applicationId, long metricId, long[] componentMetricIds) throws ServerException;
	
	/**
	 * 
	 * @param applicationId
	 * @param metricId
	 * @throws ServerException
	 */
	public void deleteDerivedMetric(long applicationId, long metricId) throws ServerException;
	
	/**
	 * Get the metrics specified by the current metric id and grouping rule to roll up.
	 * 
	 * @param entityType
	 * @param entityIds
	 * @param metricIds
	 * @param timeRange
	 * @param segmentOnly
	 * @return MetricData
	 */
	public MetricData[][] getMetricDataEx(EntityType entityType, long[] entityIds, long[][] metricIds, TimeRangeSpecifier timeRange, boolean segmentOnly) throws ServerException;
	
	/**
	 * Get the metrics specified by the current metric id and grouping rule to roll up.
	 * 
	 * @param metricIds
	 * @param entityDef
	 * @param timeRange
	 * @param segmentOnly Exclude repeating time data if this flag is set to <b>true</b>.
	 * @return MetricData
	 */
	public MetricData[] getMetricData(long metricIds[], EntityDefinition entityDef, TimeRangeSpecifier timeRange, boolean segmentOnly) throws ServerException;

	/**
	 * Get the metrics data corresponding to the provided metricDefinitions list
	 * 
	 * @param metricDefinitions The metric definitions
	 * @param timeRange The time range
	 * @param preferApproximateResults Flag indicating whether approximate or exact results are preferred
	 * @param orderResultsByNameArray Flag indicating whether the results should be ordered using the metric definitions array
	 * @return MetricData The metric data
	 */
	public MetricData[] getMetricDataForMetricDefinitions(MetricDefinition[] metricDefinitions, TimeRangeSpecifier timeRange, boolean preferApproximateResults, boolean orderResultsByNameArray) throws ServerException;

    /**
     * This method adjusts the time range passed in by conforming it to the rules of the metric data accessor (timestamp round up, 
     * logical boundaries per time rollup type, etc)
     * 
     * @param timeRange The time range to be adjusted
     */
	public void adjustMetricTimeRange(TimeRangeSpecifier timeRange);
	
	/**
	 * Returns top deviating metrics compared to the baseline. The results are strictly ordered by the deviationPercent
	 * field in descending order.
	 * 
	 * (currently applicable only to application entities)
	 * @param applicationId
	 * @param compareTierId
	 * @param compareNodeName
	 * @param baselineId
	 * @param timeRange
	 * @param compareDirection
	 * @param rowLimit
	 * @throws ServerException 
	 */
	public MetricDeviationData[] getTopDeviatingMetrics(long applicationId, long compareTierId, String compareNodeName, long baselineId, TimeRangeSpecifier timeRange, CompareDirection compareDirection, int rowLimit) throws ServerException;


    /**
     * Declares no checked exception, unlike the data queries above, so any failure to produce the
     * metric can reach the caller only as an unchecked exception. An id returned by
     * createDerivedMetric is one kind of metric id a caller may pass here.
     */
    public Metric getMetricById(long metricId);
}
