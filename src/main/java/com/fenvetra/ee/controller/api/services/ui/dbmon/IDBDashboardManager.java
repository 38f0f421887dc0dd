/*
 * Declares the database-monitoring dashboard operations offered to local callers: KPI and hardware
 * graph data for one database server or cluster, a list of monitored databases, live-view metrics,
 * and IO reports for Oracle and Microsoft SQL Server. Each server or cluster graph method takes
 * the same four arguments, an id, a live flag, a raw event id and a time range, and returns a
 * DBDashboardGraphData. The list and report methods key on a database id and a TimeRangeSpecifier.
 * Every operation declares ServerException, so callers must handle it whatever the implementation
 * does.
 */
package com.fenvetra.ee.controller.api.services.ui.dbmon;

import com.fenvetra.ee.controller.api.dto.TimeRangeSpecifier;
import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;
import com.fenvetra.ee.controller.api.dto.dbmon.DBDashboardGraphData;
import com.fenvetra.ee.controller.api.dto.dbmon.DBListEntry;
import com.fenvetra.ee.controller.api.dto.dbmon.DBLiveViewMetricData;
import com.fenvetra.ee.controller.api.dto.dbmon.DBMSSqlFileMetricData;
import com.fenvetra.ee.controller.api.dto.dbmon.DBOracleIOReportMetricData;
import com.fenvetra.ee.controller.api.exceptions.ServerException;

import javax.ejb.Local;

@Local
@AS3CodeGen(exclude = true)
public interface IDBDashboardManager {


    /**
     * Query and aggregate against single selected DB Server KPI Metrics
     *
     * @param dbServerId      The selected DBServer ID
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    DBDashboardGraphData getDBServerDashboardKPIGraphData(long dbServerId, boolean isLive, long dbRawEventId, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;


    /**
     * Takes the same arguments as the server KPI method above, so a caller can request both graph
     * sets for one server with one set of values.
     */
    DBDashboardGraphData getDBServerDashboardHardwareGraphData(long dbServerId, boolean isLive, long dbRawEventId, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;


    /**
     * Query and aggregate against single selected DB Cluster KPI Metrics
     *
     * @param dbClusterId      The selected DB Cluster ID
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     */
    DBDashboardGraphData getDBClusterDashboardKPIGraphData(long dbClusterId, boolean isLive, long dbRawEventId, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * Mirrors the server hardware method for a cluster id, keeping the live flag, raw event id and
     * time range in the same order.
     */
    DBDashboardGraphData getDBClusterDashboardHardwareGraphData(long dbClusterId, boolean isLive, long dbRawEventId, TimeRangeSpecifier timeRangeSpecifier)
            throws ServerException;

    /**
     * get db list to view
     */
    public DBListEntry[] getAllDBList(TimeRangeSpecifier tr,boolean includeLeafEntries, boolean appendSnapshotTime) throws ServerException;

    /**
     * get db snapshot by its dbId
     * @param dbId
     * @param timeRangeSpecifier
     */
    public DBLiveViewMetricData getDBLiveViewMetricData(long dbId,TimeRangeSpecifier timeRangeSpecifier)throws ServerException;

    /**
     * get db io report by its dbId and timeRangeSpecifier
     * @param dbId
     * @param timeRangeSpecifier
     */
    public DBOracleIOReportMetricData getDBOracleIOReportMetricData(long dbId,TimeRangeSpecifier timeRangeSpecifier) throws ServerException;

    /**
     * get db file io report by its dbId and timeRangeSpecifier
     * @param dbId
     * @param timeRangeSpecifier
     */
    public DBMSSqlFileMetricData getMSSqlIOReportFileMetricData(long dbId,TimeRangeSpecifier timeRangeSpecifier)throws ServerException;

    /**
     * Get KPI Metric Data for single DBServer By dbServerId at TimeRange
     *
     * @param dbServerId        Selected database Server ID
     * @param timeRangeSpecifier timeRange for query
     * @return KPIMetricData Entry <StatsMetricName, StatsMetricValue> for the selected dbServer
     * @throws com.fenvetra.ee.controller.api.exceptions.ServerException
     *
     */
    DBListEntry getKPIMetricDataForDBServer(long dbServerId, TimeRangeSpecifier timeRangeSpecifier, boolean isLive, boolean appendSnapshotTime) throws ServerException;
}
