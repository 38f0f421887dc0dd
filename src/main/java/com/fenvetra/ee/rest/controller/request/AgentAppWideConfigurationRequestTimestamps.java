/*
 * Carries the configuration timestamps an agent sends so they can be compared with the current
 * application-wide configuration. Some timestamps are single longs and others are maps from a
 * string key to a long. The class has no logic beyond plain getters and setters. Its fields are
 * marked for @GenProto serialization, and @FieldPosition gives each one its own position number.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

import java.util.Map;

@GenProto
public class AgentAppWideConfigurationRequestTimestamps implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    /**
     * Positions run from 2 through 8 with no repeats; give any new field a fresh number and leave
     * the existing ones as they are.
     */
    @FieldPosition(2)
    private long applicationConfigurationTimestamp;
    @FieldPosition(3)
    private Map<String, Long> tierVsTransactionConfigTimestamp;
    @FieldPosition(4)
    private Map<String, Long> tierVsCustomExitPointDefinitionTimestamp;
    @FieldPosition(5)
    private long dataGathererConfigTimestamp;
    @FieldPosition(6)
    private long infoPointGathererConfigTimestamp;
    @FieldPosition(7)
    private Map<String, Long> tierVsServiceEndpointTimestamp;
    @FieldPosition(8)
    private long asyncTransactionConfigChangeTimestamp;


    public long getApplicationConfigurationTimestamp() {
        return applicationConfigurationTimestamp;
    }

    public void setApplicationConfigurationTimestamp(long applicationConfigurationTimestamp) {
        this.applicationConfigurationTimestamp = applicationConfigurationTimestamp;
    }

    /**
     * Returns the stored map itself, so a caller that changes it changes this object; the map
     * setters likewise keep the caller's map rather than a copy.
     */
    public Map<String, Long> getTierVsTransactionConfigTimestamp() {
        return tierVsTransactionConfigTimestamp;
    }

    public void setTierVsTransactionConfigTimestamp(Map<String, Long> tierVsTransactionConfigTimestamp) {
        this.tierVsTransactionConfigTimestamp = tierVsTransactionConfigTimestamp;
    }

    public Map<String, Long> getTierVsCustomExitPointDefinitionTimestamp() {
        return tierVsCustomExitPointDefinitionTimestamp;
    }

    public void setTierVsCustomExitPointDefinitionTimestamp(Map<String, Long> tierVsCustomExitPointDefinitionTimestamp) {
        this.tierVsCustomExitPointDefinitionTimestamp = tierVsCustomExitPointDefinitionTimestamp;
    }

    public long getDataGathererConfigTimestamp() {
        return dataGathererConfigTimestamp;
    }

    public void setDataGathererConfigTimestamp(long dataGathererConfigTimestamp) {
        this.dataGathererConfigTimestamp = dataGathererConfigTimestamp;
    }

    public long getInfoPointGathererConfigTimestamp() {
        return infoPointGathererConfigTimestamp;
    }

    public void setInfoPointGathererConfigTimestamp(long infoPointGathererConfigTimestamp) {
        this.infoPointGathererConfigTimestamp = infoPointGathererConfigTimestamp;
    }

    public Map<String, Long> getTierVsServiceEndpointTimestamp() {
        return tierVsServiceEndpointTimestamp;
    }

    public void setTierVsServiceEndpointTimestamp(Map<String, Long> tierVsServiceEndpointTimestamp) {
        this.tierVsServiceEndpointTimestamp = tierVsServiceEndpointTimestamp;
    }

    public long getAsyncTransactionConfigChangeTimestamp() {
        return asyncTransactionConfigChangeTimestamp;
    }

    public void setAsyncTransactionConfigChangeTimestamp(long asyncTransactionConfigChangeTimestamp) {
        this.asyncTransactionConfigChangeTimestamp = asyncTransactionConfigChangeTimestamp;
    }


}
