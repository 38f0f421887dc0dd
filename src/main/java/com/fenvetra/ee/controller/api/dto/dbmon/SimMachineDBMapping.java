/*
 * Holds one pairing of a configuration with a database server, each given by id and name, plus a
 * view-permission flag. It is a plain bean with no validation and no equals or hashCode, so ids
 * default to 0, names to null and the flag to false.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class SimMachineDBMapping {

    private long configId;

    private String configName;

    private long dbServerId;

    private String dbServerName;

    private boolean hasViewPermission;

    public long getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public long getDbServerId() {
        return dbServerId;
    }

    public String getDbServerName() {
        return dbServerName;
    }

    /**
     * The is- prefix sits in front of the field name, so bean introspection reads this as a
     * property named hasViewPermission.
     */
    public boolean isHasViewPermission() {
        return hasViewPermission;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    public void setDbServerName(String dbServerName) {
        this.dbServerName = dbServerName;
    }

    public void setHasViewPermission(boolean hasViewPermission) {
        this.hasViewPermission = hasViewPermission;
    }
}
