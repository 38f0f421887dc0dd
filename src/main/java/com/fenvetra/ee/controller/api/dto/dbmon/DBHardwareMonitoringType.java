/*
 * Decides how hardware metrics can be gathered for a database and names the metric paths that the
 * dashboard and the live view show for each choice. getHardwareMonitoringType picks a constant
 * from the monitor config, a SIM integration flag and the servers. The instance methods then look
 * that constant up in the two static maps. Each metric path is a '|'-separated string such as
 * "Hardware Resources|CPU|User".
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.google.common.collect.ImmutableMap;

import org.apache.commons.lang3.ArrayUtils;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBHardwareMonitoringType {

    /**
     * Monitoring not supported for this particular db instance
     */
    NONE,

    /**
     * Host monitoring enabled through the monitor config's OS monitoring (non-RDS host)
     */
    REMOTE,

    /**
     * Host monitoring provided by a mapped SIM machine
     */
    SIM_INTEGRATED,

    /**
     * Minimal hardware metrics that can be obtained using data collector (SQLServer)
     */
    QUERY_BASED_MSSQL,
    /**
     * Oracle counterpart of QUERY_BASED_MSSQL. Its dashboard list mixes Hardware Resources paths
     * with DB| performance paths and SQL*Net statistic paths.
     */
    QUERY_BASED_ORACLE,

    /**
     * Host monitoring enabled through the monitor config's OS monitoring on an RDS host
     */
    RDS_BASED;


    /**
     * Dashboard paths for REMOTE: CPU split into System and User, plus memory, disk KB rates and
     * network KB rates.
     */
    private static final String[] HARDWARE_METRICS =
            {
                    "Hardware Resources|CPU|System",
                    "Hardware Resources|CPU|User",
                    "Hardware Resources|Memory|Used %",
                    "Hardware Resources|Disks|KB read/sec",
                    "Hardware Resources|Disks|KB written/sec",
                    "Hardware Resources|Network|Incoming KB/sec",
                    "Hardware Resources|Network|Outgoing KB/sec"
            };

    private static final String[] SIM_BASED_HARDWARE_METRICS =
            {
                    "Hardware Resources|CPU|%Busy",
                    "Hardware Resources|Memory|Used %",
                    "Hardware Resources|Disks|Reads/sec",
                    "Hardware Resources|Disks|Writes/sec",
                    "Hardware Resources|Network|Incoming KB/sec",
                    "Hardware Resources|Network|Outgoing KB/sec",
            };

    private static final String[] SQLSERVER_BASIC_HARDWARE_METRICS =
            {
                    "Hardware Resources|CPU|%Busy",
                    "Hardware Resources|Memory|Used %",
                    "Hardware Resources|Disks|KB read/sec",
                    "Hardware Resources|Disks|KB written/sec"
            };

    private static final String[] ORACLE_BASIC_HARDWARE_METRICS =
            {
                    "Hardware Resources|CPU|System",
                    "Hardware Resources|CPU|User",
                    "Hardware Resources|Memory|Used %",
                    "Hardware Resources|Memory|Total (MB)",
                    "DB|Performance|Physical Read Total Bytes Per Sec",
                    "DB|Performance|Physical Write Total Bytes Per Sec",
                    "DB|Server Statistic|bytes received via SQL*Net from client",
                    "DB|Server Statistic|bytes sent via SQL*Net to client"
            };

    /**
     * The RDS lists report memory as Free (MB), where the other lists use Used % or Used (MB).
     */
    private static final String[] RDS_HARDWARE_METRICS =
            {
                    "Hardware Resources|CPU|%Busy",
                    "Hardware Resources|Memory|Free (MB)",
                    "Hardware Resources|Disks|KB read/sec",
                    "Hardware Resources|Disks|KB written/sec",
                    "Hardware Resources|Network|Incoming KB/sec",
                    "Hardware Resources|Network|Outgoing KB/sec"
            };

    private static final String[] HARDWARE_METRICS_FOR_LIVE_VIEW =
            {
                    "Hardware Resources|CPU|System",
                    "Hardware Resources|CPU|User",
                    "Hardware Resources|CPU|%Idle",
                    "Hardware Resources|CPU|IOWait",
                    "Hardware Resources|Memory|Used (MB)",
                    "Hardware Resources|Memory|Total (MB)",
                    "Hardware Resources|Memory|Used %"
            };

    private static final String[] RDS_METRICS_FOR_LIVE_VIEW =
            {
                    "Hardware Resources|CPU|%Busy",
                    "Hardware Resources|Memory|Free (MB)"
            };

    private static final String[] BASIC_HARDWARE_METRICS_FOR_LIVE_VIEW =
            {
                    "Hardware Resources|CPU|%Busy",
                    "Hardware Resources|Memory|Used %",
                    "Hardware Resources|Memory|Total (MB)"
            };

    private static final String[] BASIC_HARDWARE_METRICS_ORACLE_FOR_LIVE_VIEW =
            {
                    "Hardware Resources|CPU|System",
                    "Hardware Resources|CPU|User",
                    "Hardware Resources|CPU|IOWait",
                    "Hardware Resources|Memory|Used %",
                    "Hardware Resources|Memory|Total (MB)"
            };


    /**
     * Has an entry for every constant, so getHardwareMetricsForDashboard never returns null, and
     * NONE yields an empty array. The map holds the arrays themselves, so all callers share one
     * mutable array per type.
     */
    public static final ImmutableMap<DBHardwareMonitoringType, String[]> DASHBOARD_HARDWARE_METRICS =
            ImmutableMap.<DBHardwareMonitoringType, String[]>builder()
                    .put(NONE, ArrayUtils.EMPTY_STRING_ARRAY)
                    .put(REMOTE, HARDWARE_METRICS)
                    .put(SIM_INTEGRATED, SIM_BASED_HARDWARE_METRICS)
                    .put(QUERY_BASED_MSSQL, SQLSERVER_BASIC_HARDWARE_METRICS)
                    .put(QUERY_BASED_ORACLE, ORACLE_BASIC_HARDWARE_METRICS)
                    .put(RDS_BASED, RDS_HARDWARE_METRICS)
                    .build();

    /**
     * Also covers every constant. SIM_INTEGRATED and QUERY_BASED_MSSQL map to the same array, and
     * the RDS_BASED live list has only two paths.
     */
    public static final ImmutableMap<DBHardwareMonitoringType, String[]> LIVE_VIEW_HARDWARE_METRICS =
            ImmutableMap.<DBHardwareMonitoringType, String[]>builder()
                    .put(NONE, ArrayUtils.EMPTY_STRING_ARRAY)
                    .put(REMOTE, HARDWARE_METRICS_FOR_LIVE_VIEW)
                    .put(SIM_INTEGRATED, BASIC_HARDWARE_METRICS_FOR_LIVE_VIEW)
                    .put(QUERY_BASED_MSSQL, BASIC_HARDWARE_METRICS_FOR_LIVE_VIEW)
                    .put(QUERY_BASED_ORACLE, BASIC_HARDWARE_METRICS_ORACLE_FOR_LIVE_VIEW)
                    .put(RDS_BASED, RDS_METRICS_FOR_LIVE_VIEW)
                    .build();


    /**
     * The checks run in a fixed order and the first match wins: a server tied to another config,
     * then a SIM-mapped server, then OS monitoring, then the database type. Example: config id 7
     * with OS monitoring on and host RDS, simIntegrationEnabled true, and one server with configId
     * 7 and simMachineId 0. That server passes the first loop and fails the SIM check, so the
     * method returns RDS_BASED.
     */
    public static DBHardwareMonitoringType getHardwareMonitoringType(DBMonitorConfig config, boolean simIntegrationEnabled, DBServer... servers) {

        // A null servers array skips both loops, and an empty one passes them as well. A single
        // server with a different config id forces NONE, whatever the other settings are.
        if (servers != null) {
            for (DBServer s : servers) {
                if (s.getConfigId() != config.getId()) {
                    return NONE;
                }
            }
        }

        // SIM integration outranks OS monitoring, and one server with a mapped SIM machine is
        // enough.
        if (simIntegrationEnabled) {
            if (servers != null) {
                for (DBServer s : servers) {
                    if (isSimMachineMapped(s)) {
                        return SIM_INTEGRATED;
                    }
                }
            }
        }

        // With OS monitoring on, only an RDS host gives RDS_BASED. Every other host OS, including
        // a null one, gives REMOTE.
        if (config.isEnableOSMonitor()) {
            if (config.getHostOS() == DBHostOS.RDS) {
                return RDS_BASED;
            }
            return REMOTE;
        }

        // Without OS monitoring, only MSSQL and ORACLE get query-based metrics, and any other type
        // falls through to NONE.
        if (config.getType() == DBServerType.MSSQL) {
            return QUERY_BASED_MSSQL;
        }

        if (config.getType() == DBServerType.ORACLE) {
            return QUERY_BASED_ORACLE;
        }

        return NONE;
    }

    /**
     * A null server, or a SIM machine id of zero or below, counts as unmapped.
     */
    private static boolean isSimMachineMapped(DBServer server) {
        return server != null && server.getSimMachineId() > 0;
    }

    /**
     * True for every constant except NONE.
     */
    public boolean isHardwareMetricsAvailable() {
        return this != NONE;
    }

    /**
     * Returns the shared array from DASHBOARD_HARDWARE_METRICS, not a copy.
     */
    public String[] getHardwareMetricsForDashboard() {
        return DASHBOARD_HARDWARE_METRICS.get(this);
    }

    /**
     * Does the same lookup against LIVE_VIEW_HARDWARE_METRICS.
     */
    public String[] getHardwareMetricsForLiveView() {
        return LIVE_VIEW_HARDWARE_METRICS.get(this);
    }
}
