/*
 * Carries one wait-time record as a flat serializable bean: a timestamp, a wait duration, a wait
 * state id, statement offsets and many long ids such as query, server, schema, session, user,
 * program and config, plus three strings. It has only accessors and toString, with no equals or
 * hashCode, so two records with the same values are still unequal objects and can't serve as
 * distinct keys. Every long field defaults to 0 and every String to null until its setter runs,
 * and nothing in the class separates an unset id from a real id of 0.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.io.Serializable;

@UiCodeGen
@TSCodeGen(exclude = true)
public class WaitTimeMeasurement implements Serializable {

    /** serial version uid */
    private static final long serialVersionUID = 1L;

    private long timestamp;

    private long queryId;

    /**
     * A String, unlike the long ids around it, and the same type as SQLQuery's groupId, so it
     * stays null rather than 0 when unset.
     */
    private String groupId;

    private long serverId;

    private long schemaId;

    private long namespaceId;

    private long clientId;

    private long sessionId;

    private long dbUserId;

    private long dbContainerId;

    private long dbProcedureId;

    private long waitStateId;

    /**
     * The start and end offsets are set separately and never compared here, so any ordering
     * between them is up to the caller.
     */
    private long statementStartOffset;

    private long statementEndOffset;

    /**
     * The only duration field. A long holds it, so large totals need no narrowing, and no range or
     * sign is enforced.
     */
    private long waitDurationMillis;

    /**
     * Kept as a String, so it is null until set. toString wraps it in quotes, unlike groupId and
     * commandType.
     */
    private String snapshotGuid;

    private long programId;

    private long appNameId;

    private long moduleId;

    private long configId;

    private String commandType;

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The parameter is spelled timeStamp but writes the timestamp field; serialization and
     * toString use the field name.
     */
    public void setTimestamp(long timeStamp) {
        this.timestamp = timeStamp;
    }

    public long getQueryId() {
        return queryId;
    }

    public void setQueryId(long queryId) {
        this.queryId = queryId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(long schemaId) {
        this.schemaId = schemaId;
    }

    public long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getDbUserId() {
        return dbUserId;
    }

    public void setDbUserId(long dbUserId) {
        this.dbUserId = dbUserId;
    }

    public long getWaitStateId() {
        return waitStateId;
    }

    public void setWaitStateId(long waitStateId) {
        this.waitStateId = waitStateId;
    }

    public long getStatementStartOffset() {
        return statementStartOffset;
    }

    public void setStatementStartOffset(long statementStartOffset) {
        this.statementStartOffset = statementStartOffset;
    }

    public long getStatementEndOffset() {
        return statementEndOffset;
    }

    public void setStatementEndOffset(long statementEndOffset) {
        this.statementEndOffset = statementEndOffset;
    }

    public long getWaitDurationMillis() {
        return waitDurationMillis;
    }

    public void setWaitDurationMillis(long waitDurationMillis) {
        this.waitDurationMillis = waitDurationMillis;
    }

    public String getSnapshotGuid() {
        return snapshotGuid;
    }

    public void setSnapshotGuid(String snapshotGuid) {
        this.snapshotGuid = snapshotGuid;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public long getAppNameId() {
        return appNameId;
    }

    public void setAppNameId(long appNameId) {
        this.appNameId = appNameId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public long getConfigId() {
        return configId;
    }

    /**
     * The parameter is named dbmonConfigId but fills configId, which is the name toString prints.
     */
    public void setConfigId(long dbmonConfigId) {
        this.configId = dbmonConfigId;
    }

    public String getCommandType() {
        return commandType;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

    public long getDbContainerId() {
        return dbContainerId;
    }

    public void setDbContainerId(long dbContainerId) {
        this.dbContainerId = dbContainerId;
    }

    public long getDbProcedureId() {
        return dbProcedureId;
    }

    public void setDbProcedureId(long dbProcedureId) {
        this.dbProcedureId = dbProcedureId;
    }

    /**
     * Prints all 21 fields in declaration order. Only snapshotGuid is quoted, so a null groupId or
     * commandType shows as a bare null.
     */
    @Override
    public String toString() {
        return "WaitTimeMeasurement{" +
                "timestamp=" + timestamp +
                ", queryId=" + queryId +
                ", groupId=" + groupId +
                ", serverId=" + serverId +
                ", schemaId=" + schemaId +
                ", namespaceId=" + namespaceId +
                ", clientId=" + clientId +
                ", sessionId=" + sessionId +
                ", dbUserId=" + dbUserId +
                ", dbContainerId=" + dbContainerId +
                ", dbProcedureId=" + dbProcedureId +
                ", waitStateId=" + waitStateId +
                ", statementStartOffset=" + statementStartOffset +
                ", statementEndOffset=" + statementEndOffset +
                ", waitDurationMillis=" + waitDurationMillis +
                ", snapshotGuid='" + snapshotGuid + '\'' +
                ", programId=" + programId +
                ", appNameId=" + appNameId +
                ", moduleId=" + moduleId +
                ", configId=" + configId +
                ", commandType=" + commandType +
                '}';
    }
}
