/*
 * Holds one observation of a blocking situation on a database server: the session, client and user
 * on the blocked side and on the blocker side, query ids, how long the block lasted in
 * milliseconds, and the name of the locked object. Every field is written by a plain setter and
 * read back by a getter with no checks. Numeric fields left unset stay 0, and the lock object name
 * stays null. The class is Serializable with a fixed serialVersionUID, and toString prints every
 * field.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.io.Serializable;

@IgnoreProtoGen
@TSCodeGen(exclude = true)
public class BlockStateMeasurement implements Serializable {

    /**
     * Kept fixed so that serialized instances can still be read after compatible changes; an
     * incompatible change to the field layout needs a new value here.
     */
    private static final long serialVersionUID = 1;

    private long serverId;
    private long timestamp;
    private long queryId;
    /**
     * The session, client and user ids come in blocked/blocker pairs, while queryId has only
     * blockerQueryId as its counterpart.
     */
    private long blockerQueryId;
    private long blockedSessionId;
    private long blockerSessionId;
    private long blockerClientId;
    private long blockedClientId;
    private long blockerUserId;
    private long blockedUserId;
    /**
     * Stored exactly as given; nothing here keeps it non-negative or converts its unit.
     */
    private long blockDurationMillis;
    /**
     * The only reference field, so it is the only one that can be null; that happens when the
     * setter is never called or is called with null.
     */
    private String lockObjectName;

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getQueryId() {
        return queryId;
    }

    public void setQueryId(long queryId) {
        this.queryId = queryId;
    }

    public long getBlockedSessionId() {
        return blockedSessionId;
    }

    public void setBlockedSessionId(long blockedSessionId) {
        this.blockedSessionId = blockedSessionId;
    }

    public long getBlockerSessionId() {
        return blockerSessionId;
    }

    public void setBlockerSessionId(long blockerSessionId) {
        this.blockerSessionId = blockerSessionId;
    }

    public long getBlockerClientId() {
        return blockerClientId;
    }

    public void setBlockerClientId(long blockerClientId) {
        this.blockerClientId = blockerClientId;
    }

    public long getBlockerUserId() {
        return blockerUserId;
    }

    public void setBlockerUserId(long blockerUserId) {
        this.blockerUserId = blockerUserId;
    }

    public long getBlockedClientId() {
        return blockedClientId;
    }

    public void setBlockedClientId(long blockedClientId) {
        this.blockedClientId = blockedClientId;
    }

    public long getBlockedUserId() {
        return blockedUserId;
    }

    public void setBlockedUserId(long blockedUserId) {
        this.blockedUserId = blockedUserId;
    }

    public String getLockObjectName() {
        return lockObjectName;
    }

    public void setlockObjectName(String lockObjectName) {
        this.lockObjectName = lockObjectName;
    }

    public long getBlockDurationMillis() {
        return blockDurationMillis;
    }

    public void setBlockDurationMillis(long blockDurationMillis) {
        this.blockDurationMillis = blockDurationMillis;
    }

    public long getBlockerQueryId() {
        return blockerQueryId;
    }

    public void setBlockerQueryId(long blockerQueryId) {
        this.blockerQueryId = blockerQueryId;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order and quotes only lockObjectName, so an empty name
        // prints as '' while a null one prints as 'null'.
        return "BlockStateMeasurement{" +
            "serverId=" + serverId +
            ", timestamp=" + timestamp +
            ", queryId=" + queryId +
            ", blockerQueryId=" + blockerQueryId +
            ", blockedSessionId=" + blockedSessionId +
            ", blockerSessionId=" + blockerSessionId +
            ", blockerClientId=" + blockerClientId +
            ", blockedClientId=" + blockedClientId +
            ", blockerUserId=" + blockerUserId +
            ", blockedUserId=" + blockedUserId +
            ", blockDurationMillis=" + blockDurationMillis +
            ", lockObjectName='" + lockObjectName + '\'' +
            '}';
    }
}
