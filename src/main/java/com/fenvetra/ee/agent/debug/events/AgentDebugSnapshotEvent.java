/*
 * Reports snapshot and diagnostic session activity. The one-argument constructor sets only the
 * type and leaves the payload and all snapshot fields null for the setters to fill. The
 * seven-argument constructor sets them all at once. The business transaction, snapshot guid,
 * session guid, snapshot type and policy are kept beside the base payload, not inside it.
 */
package com.fenvetra.ee.agent.debug.events;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;

public class AgentDebugSnapshotEvent extends AgentDebugEventBase {
    private static final long serialVersionUID = 7740613761876449055L;

    public static final String TYPE_SNAPSHOT_STARTED = "snapshot_started";
    /**
     * The value differs from the constant name, and comparisons use the value.
     */
    public static final String TYPE_SNAPSHOT_FINISHED = "snapshot_object";
    public static final String TYPE_SNAPSHOT_FAILED_TO_START = "snapshot_failed_to_start";
    public static final String SNAPSHOT_CONT = "continuing";
    public static final String SNAPSHOT_ORIG = "originating";

    public static final String DIAGNOSTIC_SESSION_STARTED = "diagnostic_session_started";
    public static final String DIAGNOSTIC_SESSION_STOPPED = "diagnostic_session_stopped";
    public static final String SNAPSHOT_DROPPED = "snapshot_dropped";    

    private BusinessTransaction businessTransaction;

    private String guid;
    private String diagSessionGuid;
    private String snapshotType;
    /**
     * Set only by the full constructor, with no getter or setter, so callers see it only through
     * toString.
     */
    private String snapshotPolicy;

    public AgentDebugSnapshotEvent(String type) {
       super(type, null);
   }

    @Override
    public String toString() {
        // Replaces the base toString and lists only the snapshot fields, so the type, payload, ids
        // and timestamp are absent from this text.
        return "AgentDebugSnapshotEvent{" +
                "businessTransaction=" + businessTransaction +
                ", guid='" + guid + '\'' +
                ", diagSessionGuid='" + diagSessionGuid + '\'' +
                ", snapshotType='" + snapshotType + '\'' +
                ", snapshotPolicy='" + snapshotPolicy + '\'' +
                '}';
    }

    /**
     * snapshotType comes before snapshotGuid, so two adjacent String arguments can be swapped
     * without a compile error.
     */
    public AgentDebugSnapshotEvent(String eventType, Object eventObject,  String snapshotType, String snapshotGuid, String diagSessionGuid, BusinessTransaction bt, String snapshotPolicy) {
        super(eventType, eventObject);
        this.guid = snapshotGuid;
        this.diagSessionGuid = diagSessionGuid;
        this.businessTransaction = bt;
        this.snapshotType = snapshotType;
        this.snapshotPolicy = snapshotPolicy;
    }

    public BusinessTransaction getBusinessTransaction() {
        return businessTransaction;
    }

    public void setBusinessTransaction(BusinessTransaction businessTransaction) {
        this.businessTransaction = businessTransaction;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDiagSessionGuid() {
        return diagSessionGuid;
    }

    public void setDiagSessionGuid(String diagSessionGuid) {
        this.diagSessionGuid = diagSessionGuid;
    }

    public String getSnapshotType() {
        return snapshotType;
    }

    public void setSnapshotType(String snapshotType) {
        this.snapshotType = snapshotType;
    }
}
