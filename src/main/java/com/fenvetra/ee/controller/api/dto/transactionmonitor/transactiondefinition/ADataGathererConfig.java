/*
 * Abstract base for data gatherer configurations, carrying three independent boolean flags with
 * plain getters and setters. Jackson picks the concrete subclass when reading JSON from a "type"
 * property. The names "sql", "http" and "pojo" map to the SQL, HTTP request and POJO gatherer
 * configs, and the same name is written back out when serializing.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fenvetra.ee.controller.api.dto.AAppConfigObject;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes({
		 @JsonSubTypes.Type(value = SQLDataGathererConfig.class, name = "sql"),
		 @JsonSubTypes.Type(value = HTTPRequestDataGathererConfig.class, name = "http"),
		 @JsonSubTypes.Type(value = POJODataGathererConfig.class, name = "pojo")
})
public abstract class ADataGathererConfig extends AAppConfigObject implements SingularitySerializable
{
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    // All three flags default to false until set.
    @FieldPosition(2)
    private boolean attachToNewDiscoveredBTs;
    @FieldPosition(3)
    private boolean enabledForApm;
    @FieldPosition(4)
    private boolean enabledForAnalytics;

    public boolean isAttachToNewDiscoveredBTs()
    {
        return attachToNewDiscoveredBTs;
    }

    public void setAttachToNewDiscoveredBTs(boolean attachToNewDiscoveredBTs)
    {
        this.attachToNewDiscoveredBTs = attachToNewDiscoveredBTs;
    }

    public boolean isEnabledForApm() {
        return enabledForApm;
    }

    public void setEnabledForApm(boolean enabledForApm) {
        this.enabledForApm = enabledForApm;
    }

    public boolean isEnabledForAnalytics() {
        return enabledForAnalytics;
    }

    public void setEnabledForAnalytics(boolean enabledForAnalytics) {
        this.enabledForAnalytics = enabledForAnalytics;
    }
}
