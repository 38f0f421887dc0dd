/*
 * Flattens a DBServer and its DBMonitorConfig into one value object; Lombok generates the getters,
 * setters, equals, hashCode and toString over the seven fields.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@UiCodeGen
@TSCodeGen(exclude=true)
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DBServerSummary {
    /**
     * Dereferences both arguments, so neither may be null; as the only constructor, it means a
     * summary cannot be built without a server and a config.
     */
    public DBServerSummary(DBServer dbServer,DBMonitorConfig dbConfig) {
        this.nodeId = dbServer.getNodeId();
        this.serverId = dbServer.getId();
        this.configId = dbConfig.getId();
        this.serverName = dbServer.getName();
        this.configName = dbConfig.getName();
        this.dbServerRole = dbServer.getRole();
        this.dbServerType = dbServer.getType();
    }
    private long nodeId;
    private long serverId;
    private long configId;
    private String serverName;
    private String configName;
    private DBServerRole dbServerRole;
    private DBServerType dbServerType;
}
