/*
 * Carries one database's dashboard graph payload: identity fields, the server type and hardware
 * monitoring type, and four metric maps (current, rolled-up, baseline and per node) on top of the
 * inherited status data. Every map starts empty and the getters hand out the live map, so callers
 * fill a map in place or swap it whole through a setter. setPerNodeMetrics(String, String,
 * MetricData) builds the nested per-node map one entry at a time.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.MetricData;

import java.util.HashMap;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DBDashboardGraphData extends DBStatusInfo {

    private String dbName;
    private DBServerType dbType;
    /**
     * These maps are package-private and created empty, so the getters return a usable map until a
     * setter stores another one. The setters keep the given map itself, not a copy.
     */
    HashMap<String, MetricData> metricDatas = new HashMap<String, MetricData>();
    HashMap<String, MetricData> rolledUpMetricDatas = new HashMap<String, MetricData>();
    HashMap<String, MetricData> baselineMetricDatas = new HashMap<String, MetricData>();

    /** Map of metric name -> ( map of nodeName -> MetricData ) */
    HashMap<String, HashMap<String, MetricData>> perNodeMetrics = new HashMap<String, HashMap<String, MetricData>>();
    private DBHardwareMonitoringType hardwareMonitoringType;

    private long nodeId;
    private long componentId;
    private long dbServerId;
    private boolean rdsHostOSType;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public DBServerType getDbType() {
        return dbType;
    }

    public void setDbType(DBServerType dbType) {
        this.dbType = dbType;
    }

    /**
     * Overrides the inherited accessor to read this class's own nodeId field, and setNodeId below
     * writes the same field.
     */
    @Override
    public long getNodeId() {
        return nodeId;
    }

    @Override
    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public long getComponentId() {
        return componentId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public HashMap<String, MetricData> getMetricDatas() {
        return metricDatas;
    }

    public void setMetricDatas(HashMap<String, MetricData> metricDatas) {
        this.metricDatas = metricDatas;
    }

    public HashMap<String, MetricData> getRolledUpMetricDatas() {
        return rolledUpMetricDatas;
    }

    public void setRolledUpMetricDatas(
            HashMap<String, MetricData> rolledUpMetricDatas) {
        this.rolledUpMetricDatas = rolledUpMetricDatas;
    }

    public HashMap<String, MetricData> getBaselineMetricDatas() {
        return baselineMetricDatas;
    }

    public void setBaselineMetricDatas(
            HashMap<String, MetricData> baselineMetricDatas) {
        this.baselineMetricDatas = baselineMetricDatas;
    }

    public boolean isRdsHostOSType() {
        return rdsHostOSType;
    }

    public void setRdsHostOSType(boolean rdsHostOSType) {
        this.rdsHostOSType = rdsHostOSType;
    }

    public HashMap<String, HashMap<String, MetricData>> getPerNodeMetrics() {
        return perNodeMetrics;
    }

    public void setPerNodeMetrics(
            HashMap<String, HashMap<String, MetricData>> perNodeMetrics) {
        this.perNodeMetrics = perNodeMetrics;
    }

    /**
     * Adds one node's value under a metric and creates the inner map on first use. Calling it with
     * ("CPU", "n1", a) and then ("CPU", "n2", b) leaves {"CPU": {"n1": a, "n2": b}}, and repeating
     * a node name replaces its earlier value.
     */
    public void setPerNodeMetrics(String metricName, String nodeName,
            MetricData metricData) {
        HashMap<String, MetricData> metricMap = perNodeMetrics.get(metricName);
        if (metricMap == null) {
            metricMap = new HashMap<String, MetricData>();
        }
        metricMap.put(nodeName, metricData);
        // This put is needed when the inner map was just created; for an existing map it stores
        // the same reference again.
        perNodeMetrics.put(metricName, metricMap);
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    public DBHardwareMonitoringType getHardwareMonitoringType() {
        return hardwareMonitoringType;
    }

    public void setHardwareMonitoringType(DBHardwareMonitoringType hardwareMonitoringType) {
        this.hardwareMonitoringType = hardwareMonitoringType;
    }

}
