/*
 * Mutable bean for one database agent row, read and written field by field through getters and
 * setters, with a toString that lists every field.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the database agent list: the agent with its host, version, status
 * (ACTIVE, PASSIVE or DOWN) and start time.
 */
public class DBAgentListItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a primitive and reads 0 until it is set; the other fields read null.
     */
    private long id;
    private String agentName;
    private String hostName;
    private String version;
    /**
     * Kept as free text: the setter stores any string and does not check it against a fixed set of
     * values.
     */
    private String status;
    private Date startTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Null fields print as null, e.g. a row with only id 5 set prints id=5 and null for each
        // other field.
        return "DBAgentListItem{" + "id=" + id + ", " + "agentName=" + agentName + ", " + "hostName=" + hostName + ", " + "version=" + version + ", " + "status=" + status + ", " + "startTime=" + startTime + "}";
    }
}
