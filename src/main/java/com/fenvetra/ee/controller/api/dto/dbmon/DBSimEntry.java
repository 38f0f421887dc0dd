/*
 * Mutable bean for one machine entry, holding its numeric id, a name and its IP addresses as one
 * string.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public class DBSimEntry {

    private long simMachineId;
    private String name;
    /**
     * Kept as a single string rather than a list; this class neither splits nor checks it.
     */
    private String ipAddressList;

    /**
     * Leaves simMachineId at zero and both strings null until the setters run.
     */
    public DBSimEntry() {
    }

    public long getSimMachineId() {
        return simMachineId;
    }

    public String getName() {
        return name;
    }

    public String getIpAddressList() {
        return ipAddressList;
    }

    public void setSimMachineId(long simMachineId) {
        this.simMachineId = simMachineId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIpAddressList(String ipAddressList) {
        this.ipAddressList = ipAddressList;
    }
}
