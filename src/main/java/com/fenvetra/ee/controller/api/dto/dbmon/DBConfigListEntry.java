/*
 * Adds to the DBStatusInfo state the monitoring configuration this row belongs to and a count of
 * licenses used, forming one entry in the list of database monitoring configurations.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * An entry in the list of database monitoring configurations
 */
@TSCodeGen(exclude = true)
@UiCodeGen
public class DBConfigListEntry extends DBStatusInfo {

    private DBMonitorConfig config;

    /**
     * Defaults to 0 until set, and nothing here keeps it non-negative.
     */
    private long licensesUsed;

    public DBConfigListEntry() {
    }

    public DBMonitorConfig getConfig() {
        return config;
    }

    public void setConfig(DBMonitorConfig config) {
        this.config = config;
    }

    public long getLicensesUsed() {
        return licensesUsed;
    }

    public void setLicensesUsed(long licensesUsed) {
        this.licensesUsed = licensesUsed;
    }
}
