/*
 * Carries one pairing of a database server with a machine entry, each given by a numeric id and a
 * display name, plus a flag for whether viewing is allowed. Objects are built empty and filled
 * through setters, and nothing checks that an id matches its name.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen( exclude=true )
public class DBSimMachineMapping {

    private long dbServerId;
    private String dbServerName;

    private long simMachineId;
    private String simMachineName;

    private boolean hasViewPermission;

    public long getDbServerId() {
        return dbServerId;
    }

    public String getDbServerName() {
        return dbServerName;
    }

    public long getSimMachineId() {
        return simMachineId;
    }

    public String getSimMachineName() {
        return simMachineName;
    }

    /**
     * The getter puts the is prefix before the field name as written, so bean introspection
     * reports the boolean property as hasViewPermission.
     */
    public boolean isHasViewPermission() {
        return hasViewPermission;
    }

    public void setDbServerId(long dbServerId) {
        this.dbServerId = dbServerId;
    }

    public void setDbServerName(String dbServerName) {
        this.dbServerName = dbServerName;
    }

    public void setSimMachineId(long simMachineId) {
        this.simMachineId = simMachineId;
    }

    public void setSimMachineName(String simMachineName) {
        this.simMachineName = simMachineName;
    }

    public void setHasViewPermission(boolean hasViewPermission) {
        this.hasViewPermission = hasViewPermission;
    }
}
