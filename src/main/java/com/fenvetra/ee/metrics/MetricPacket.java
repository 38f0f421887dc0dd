/*
 * Carries one batch of metric items together with the sender's node id, agent type, a timestamp, a
 * start time and a count of invalid metrics. It is a plain mutable holder and no setter checks its
 * input. The only derived values are getTimeSpent and the text built by toString.
 */
package com.fenvetra.ee.metrics;

import com.fenvetra.ee.controller.api.constants.AgentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Java representation of the MetricPacket object.
 */
public class MetricPacket {

    /* Member Variables */
    long startTime;
    long nodeId;
    long timestamp;

    AgentType agentType;

    /**
     * Starts as an empty ArrayList, so addMetric works on a fresh packet. setMetrics stores the
     * caller's list itself, so later adds write into that list.
     */
    List<MetricPacketItem> metrics = new ArrayList<MetricPacketItem>();

    // number of invalid metrics in this packet
    private int numberOfInvalidMetrics;

    /* Default Constructor */
    public MetricPacket() {
    }

    public AgentType getAgentType() {
        return agentType;
    }

    public void setAgentType(AgentType agentType) {
        this.agentType = agentType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this packet.
     */
    public List<MetricPacketItem> getMetrics() {
        return metrics;
    }

    public void setMetrics(List<MetricPacketItem> metrics) {
        this.metrics = metrics;
    }

    public void addMetric(MetricPacketItem metric) {
        this.metrics.add(metric);
    }

    public void addMetrics(Collection<MetricPacketItem> metrics) {
        this.metrics.addAll(metrics);
    }

    /**
     * Gives the wall-clock milliseconds elapsed since startTime, so startTime must hold epoch
     * milliseconds. If startTime is left at 0, the result is the whole current epoch time.
     */
    public long getTimeSpent() {
        return System.currentTimeMillis() - startTime;
    }

    @Override
    public String toString() {
        String TAB = "    ";

        String retValue = "";

        // nodeId is printed under the label machineInstanceId. Neither agentType nor the
        // invalid-metric count is printed.
        retValue =
                "\nMetricPacket ( "
                        + super.toString() + TAB
                        + "startTime = " + this.startTime + TAB
                        + "machineInstanceId = " + this.nodeId + TAB
                        + "timestamp = " + this.timestamp + TAB
                        + "metrics = " + this.metrics.size() + TAB
                        + "\n";
        for (MetricPacketItem item : this.getMetrics()) {
            retValue += item.toString() + "\n";
        }
        retValue += "\n )";
        return retValue;
    }

    public int getNumberOfInvalidMetrics() {
        return numberOfInvalidMetrics;
    }

    public void setNumberOfInvalidMetrics(int numberOfInvalidMetrics) {
        this.numberOfInvalidMetrics = numberOfInvalidMetrics;
    }
}
