/*
 * Carries a list of all machines, a separate list of recommended machines and the id of the mapped
 * machine, filled through setters after the no-arg constructor.
 */
package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.ArrayList;
import java.util.List;

@UiCodeGen
@TSCodeGen(exclude=true)
public class DBSimListResponse {

    /**
     * Both lists start empty, so the getters return an empty list rather than null until a setter
     * replaces the reference; the setters keep the caller's list as it is.
     */
    private List<DBSimEntry> allMachines = new ArrayList<DBSimEntry>();
    private List<DBSimEntry> recommendedMachines = new ArrayList<DBSimEntry>();
    /**
     * Starts at zero, so a response nobody has set reports zero here.
     */
    private long mappedSimMachineId = 0;

    public DBSimListResponse() {
    }

    public List<DBSimEntry> getAllMachines() {
        return allMachines;
    }

    public List<DBSimEntry> getRecommendedMachines() {
        return recommendedMachines;
    }

    public long getMappedSimMachineId() {
        return mappedSimMachineId;
    }

    public void setAllMachines(List<DBSimEntry> allMachines) {
        this.allMachines = allMachines;
    }

    public void setRecommendedMachines(List<DBSimEntry> recommendedMachines) {
        this.recommendedMachines = recommendedMachines;
    }

    public void setMappedSimMachineId(long mappedSimMachineId) {
        this.mappedSimMachineId = mappedSimMachineId;
    }
}
