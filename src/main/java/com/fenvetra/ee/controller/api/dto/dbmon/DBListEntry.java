/*
 * Holds one row of a database server list: identity and type, health, role, related ids, a node
 * count and two metric maps, with no logic beyond getters and setters. Numeric ids default to 0
 * and object references to null until they are set, while the two maps start empty.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.MetricData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceStateSummary;

import java.util.HashMap;

@UiCodeGen
@TSCodeGen(exclude = true)
public class DBListEntry {
    private long id;
    private String name;
    private DBServerType dbType;
    /**
     * Both maps start empty, so the getters return a usable map before any setter runs. The
     * setters store the caller's map itself and the getters return the live map, so changes made
     * through either one are shared.
     */
    private HashMap<String, MetricData> metricDatas = new HashMap<String, MetricData>();
    private HashMap<String, MetricData> rolledUpMetricDatas = new HashMap<String, MetricData>();
    /**
     * May stay null, because no default summary is created.
     */
    private PerformanceStateSummary serverHealth;
    /**
     * A plain flag set by the caller. Nothing here derives it from DBHardwareMonitoringType.
     */
    private boolean hardwareMonitoringEnabled;

    private long nodeId;
    private long componentId;
    private long configId;
    /**
     * Sits alongside id, and nothing in this class ties the two together.
     */
    private long dbServerId;
    private DBServerRole role;
    /**
     * A long count that stays 0 until it is set.
     */
    private long numberOfNodes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DBServerType getDbType() {
        return dbType;
    }

    public void setDbType(DBServerType dbType) {
        this.dbType = dbType;
    }

    public boolean isHardwareMonitoringEnabled() {
        return hardwareMonitoringEnabled;
    }

    public void setHardwareMonitoringEnabled(boolean isHardwareMonitoringEnabled) {
        this.hardwareMonitoringEnabled = isHardwareMonitoringEnabled;
    }

    public PerformanceStateSummary getServerHealth() {
        return serverHealth;
    }

    public void setServerHealth(PerformanceStateSummary serverHealth) {
        this.serverHealth = serverHealth;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public long getComponentId() {
        return componentId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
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

    public DBServerRole getRole() {
        return role;
    }

    public void setRole(DBServerRole role) {
        this.role = role;
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    public long getNumberOfNodes() {
        return numberOfNodes;
    }

    public void setNumberOfNodes(long numberOfNodes) {
        this.numberOfNodes = numberOfNodes;
    }


}
