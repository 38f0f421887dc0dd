/*
 * Carries one live-view snapshot of a database host: the hardware monitoring type, CPU
 * percentages, memory figures and a wait-state map. Its CPU and memory fields cover the same kinds
 * of value as the live-view paths in DBHardwareMonitoringType, from User, System, IOWait, Idle and
 * %Busy to Free (MB).
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;

@TSCodeGen(exclude = true)
@UiCodeGen
public class DBLiveViewMetricData {

    private DBHardwareMonitoringType hardwareMonitoringType;
    /**
     * The CPU percentages are whole numbers held as long, so any fraction has to be dropped or
     * rounded before setting. Unset values read as 0.
     */
    private long cpuPercentUser;
    private long cpuPercentSystem;
    private long cpuPercentIOWait;
    private long cpuPercentIdle;
    private long cpuPercentBusy;

    /**
     * memoryUsed and memoryTotal are long while memoryUsedPercent is a double, so the percentage
     * keeps fractions that the other figures cannot.
     */
    private long memoryUsed;
    private long memoryTotal;
    private double memoryUsedPercent;
    /**
     * Kept separately from memoryUsed and memoryTotal; nothing here computes one from the others.
     */
    private long memoryFreeMb;
    /**
     * Starts null, and the setter keeps the caller's map itself.
     */
    private HashMap<String, Long> waitStateMap;

    public DBHardwareMonitoringType getHardwareMonitoringType() {
        return hardwareMonitoringType;
    }

    public void setHardwareMonitoringType(
            DBHardwareMonitoringType hardwareMonitoringType) {
        this.hardwareMonitoringType = hardwareMonitoringType;
    }

    public long getCpuPercentUser() {
        return cpuPercentUser;
    }

    public void setCpuPercentUser(long cpuPercentUser) {
        this.cpuPercentUser = cpuPercentUser;
    }

    public long getCpuPercentSystem() {
        return cpuPercentSystem;
    }

    public void setCpuPercentSystem(long cpuPercentSystem) {
        this.cpuPercentSystem = cpuPercentSystem;
    }

    public long getCpuPercentIOWait() {
        return cpuPercentIOWait;
    }

    public void setCpuPercentIOWait(long cpuPercentIOWait) {
        this.cpuPercentIOWait = cpuPercentIOWait;
    }

    public long getCpuPercentIdle() {
        return cpuPercentIdle;
    }

    public void setCpuPercentIdle(long cpuPercentIdle) {
        this.cpuPercentIdle = cpuPercentIdle;
    }

    public long getMemoryUsed() {
        return memoryUsed;
    }

    public void setMemoryUsed(long memoryUsed) {
        this.memoryUsed = memoryUsed;
    }

    public long getMemoryTotal() {
        return memoryTotal;
    }

    public void setMemoryTotal(long memoryTotal) {
        this.memoryTotal = memoryTotal;
    }

    public double getMemoryUsedPercent() {
        return memoryUsedPercent;
    }

    public void setMemoryUsedPercent(double memoryUsedPercent) {
        this.memoryUsedPercent = memoryUsedPercent;
    }

    public HashMap<String, Long> getWaitStateMap() {
        return waitStateMap;
    }

    public void setWaitStateMap(HashMap<String, Long> waitStateMap) {
        this.waitStateMap = waitStateMap;
    }

    public long getCpuPercentBusy() {
        return cpuPercentBusy;
    }

    public void setCpuPercentBusy(long cpuPercentBusy) {
        this.cpuPercentBusy = cpuPercentBusy;
    }


    public long getMemoryFreeMb() {
        return memoryFreeMb;
    }

    public void setMemoryFreeMb(long memoryFreeMb) {
        this.memoryFreeMb = memoryFreeMb;
    }
}
