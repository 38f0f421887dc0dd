/*
 * Groups the status of one monitored database into a single mutable record: a performance state, a
 * collector status, an event summary, and the configuration and node ids it belongs to. Each part
 * is set on its own, so until its setter runs an object field reads as null and an id as zero.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.constants.PerformanceState;
import com.fenvetra.ee.controller.api.dto.EventSummary;

@UiCodeGen
@TSCodeGen( exclude=true )
public class DBStatusInfo {

    private PerformanceState performanceState;

    private DBCollectorStatus collectorStatus;

    private EventSummary eventSummary;

    /**
     * A long field defaults to zero, so a zero configId or nodeId may mean the setter never ran.
     */
    private long configId;

    private long nodeId;

    public EventSummary getEventSummary() {
        return eventSummary;
    }

    public void setEventSummary(EventSummary eventSummary) {
        this.eventSummary = eventSummary;
    }

    public PerformanceState getPerformanceState() {
        return performanceState;
    }

    public void setPerformanceState(PerformanceState performanceState) {
        this.performanceState = performanceState;
    }

    public DBCollectorStatus getCollectorStatus() {
        return collectorStatus;
    }

    public void setCollectorStatus(DBCollectorStatus collectorStatus) {
        this.collectorStatus = collectorStatus;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }
}
