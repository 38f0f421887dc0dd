/*
 * Pairs a database server type with a map of wait-state names to Long values for the dashboard.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.HashMap;

@TSCodeGen(exclude = true)
@UiCodeGen
public class DBDashboardWaitStateData {

    private DBServerType dbServerType;
    /**
     * Starts null rather than empty, so getWaitStateMap returns null until it is set. The setter
     * keeps the caller's map itself.
     */
    private HashMap<String, Long> waitStateMap;

    public DBServerType getDbServerType() {
        return dbServerType;
    }

    public void setDbServerType(DBServerType dbServerType) {
        this.dbServerType = dbServerType;
    }

    public HashMap<String, Long> getWaitStateMap() {
        return waitStateMap;
    }

    public void setWaitStateMap(HashMap<String, Long> waitStateMap) {
        this.waitStateMap = waitStateMap;
    }

}
