/*
 * A mutable bean for one row of a database server list, holding identity, type and role, a node
 * count, two keyed metric maps, a health summary, a hardware monitoring flag and a deduced
 * performance state, on top of whatever DBStatusInfo carries. Callers build it with the no-arg
 * constructor and then fill it field by field through the setters; it holds no logic of its own.
 * Getters return the stored objects themselves, so a caller that changes a returned map changes
 * this entry too.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PerformanceState;
import com.fenvetra.ee.controller.api.dto.MetricData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.PerformanceStateSummary;

import java.util.HashMap;

@UiCodeGen
@TSCodeGen(exclude=true)
public class DBServerListEntry extends DBStatusInfo {

	private long id;
	
	private long componentId;
	
	private long numberOfNodes;
	
	private String name;
	
	private DBServerType dbType;
	
	private DBServerRole role;
	
	/**
	 * Starts as an empty map, so getMetricDatas returns a map rather than null unless
	 * setMetricDatas was given null; the string keys are whatever the caller puts in.
	 */
	private HashMap<String,MetricData> metricDatas = new HashMap<String,MetricData>();
	
	/**
	 * Also empty at construction; it keeps one plain Long per string key rather than a MetricData
	 * object.
	 */
	private HashMap<String,Long> rolledUpMetricDatas = new HashMap<String,Long>();
	
	private PerformanceStateSummary serverHealth;
	
	private boolean hardwareMonitoringEnabled;

	/**
	 * Stored exactly as given; nothing in this class computes it from serverHealth or the metric
	 * maps.
	 */
	private PerformanceState deducedPerformanceState;

    /**
     * Leaves every primitive at zero or false and every other reference field null; only the two
     * maps are already set.
     */
    public DBServerListEntry() {
    }

    /**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the dbType
	 */
	public DBServerType getDbType() {
		return dbType;
	}

	/**
	 * @param dbType the dbType to set
	 */
	public void setDbType(DBServerType dbType) {
		this.dbType = dbType;
	}

	/**
	 * @return the hardwareMonitoringEnabled
	 */
	public boolean isHardwareMonitoringEnabled() {
		return hardwareMonitoringEnabled;
	}

	/**
	 * @param isHardwareMonitoringEnabled the hardwareMonitoringEnabled to set
	 */
	public void setHardwareMonitoringEnabled(boolean isHardwareMonitoringEnabled) {
		this.hardwareMonitoringEnabled = isHardwareMonitoringEnabled;
	}
	
	/**
	 * @return the serverHealth
	 */
	public PerformanceStateSummary getServerHealth() {
		return serverHealth;
	}

	/**
	 * @param serverHealth the serverHealth to set
	 */
	public void setServerHealth(PerformanceStateSummary serverHealth) {
		this.serverHealth = serverHealth;
	}

	/**
	 * @return the componentId
	 */
	public long getComponentId() {
		return componentId;
	}

	/**
	 * @param componentId the componentId to set
	 */
	public void setComponentId(long componentId) {
		this.componentId = componentId;
	}

	/**
	 * @return the metricDatas
	 */
	public HashMap<String,MetricData> getMetricDatas() {
		return metricDatas;
	}

	/**
	 * @param metricDatas the metricDatas to set
	 */
	public void setMetricDatas(HashMap<String,MetricData> metricDatas) {
		// Replaces the map reference instead of merging entries, so a null argument is kept and
		// later returned by the getter.
		this.metricDatas = metricDatas;
	}

	public HashMap<String, Long> getRolledUpMetricDatas() {
		return rolledUpMetricDatas;
	}

	public void setRolledUpMetricDatas(HashMap<String, Long> rolledUpMetricDatas) {
		this.rolledUpMetricDatas = rolledUpMetricDatas;
	}

	
    public DBServerRole getRole() {
		return role;
	}

	public void setRole(DBServerRole role) {
		this.role = role;
	}

	public PerformanceState getDeducedPerformanceState() {
		return deducedPerformanceState;
	}

	public void setDeducedPerformanceState(PerformanceState deducedPerformanceState) {
		this.deducedPerformanceState = deducedPerformanceState;
	}

	public long getNumberOfNodes() {
		return numberOfNodes;
	}

	public void setNumberOfNodes(long numberOfNodes) {
		this.numberOfNodes = numberOfNodes;
	}
    
}
