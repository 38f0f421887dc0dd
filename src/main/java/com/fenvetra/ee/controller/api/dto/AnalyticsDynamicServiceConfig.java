/*
 * Describes the analytics dynamic service setup: whether it is enabled, the event service URL,
 * auto data collection, the global account name and an access key, stamped with a timestamp.
 * Fields are numbered 1 to 7 by @FieldPosition, and toString gives a readable summary of all of
 * them except the access key.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto
@UiCodeGen
@TSCodeGen(exclude = true)
/**
 * DTO for the analytics dynamic service configuration, including the global account name and access key.
 */
public class AnalyticsDynamicServiceConfig implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so it reads 0 until set rather than null.
     */
    @FieldPosition(1)
    private long analyticsDynamicServiceConfigTimestamp;

    /**
     * Feature toggle.
     */
    @FieldPosition(2)
    private boolean enabled;

    /**
     * [Not in use]
     */
    @FieldPosition(3)
    private boolean agentless;

    /**
     * Event Service URL
     */

    @FieldPosition(4)
    private String eventServiceURL;

    /**
     * Read through getAutoDataCollection, with a get prefix like the other boolean getters in this
     * class.
     */
    @FieldPosition(5)
    private boolean autoDataCollection;


    /**
     * Controller Analytics Global Account name
     */
    @FieldPosition(6)
    private String globalAccountName;

    /**
     * toString leaves this field out, so printing the object never shows the key.
     */
    @FieldPosition(7)
    private String accessKey;

    public long getAnalyticsDynamicServiceConfigTimestamp() {
        return analyticsDynamicServiceConfigTimestamp;
    }

    public void setAnalyticsDynamicServiceConfigTimestamp(long analyticsDynamicServiceConfigTimestamp) {
        this.analyticsDynamicServiceConfigTimestamp = analyticsDynamicServiceConfigTimestamp;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getAgentless() {
        return agentless;
    }

    public void setAgentless(boolean agentless) {
        this.agentless = agentless;
    }

    public String getEventServiceURL() {
        return eventServiceURL;
    }

    /**
     * Stores the URL as given; no format check is made here, so a blank or malformed value passes
     * straight through.
     */
    public void setEventServiceURL(String eventServiceURL) {
        this.eventServiceURL = eventServiceURL;
    }

    public boolean getAutoDataCollection() {
        return autoDataCollection;
    }

    public void setAutoDataCollection(boolean autoDataCollection) {
        this.autoDataCollection = autoDataCollection;
    }

    public String getGlobalAccountName() {
        return globalAccountName;
    }

    public void setGlobalAccountName(String globalAccountName) {
        this.globalAccountName = globalAccountName;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public String toString() {
        // Prints every instance field except accessKey and tags agentless as not in use; String
        // fields print as null when unset.
        return "AnalyticsDynamicServiceConfig{" +
                "analyticsDynamicServiceConfigTimestamp=" + analyticsDynamicServiceConfigTimestamp +
                ", enabled=" + enabled + ", agentless(**not in use**)=" + agentless +
                ", eventServiceURL =" + eventServiceURL +
                ", autoDataCollection=" + autoDataCollection +
                ", globalAccountName=" + globalAccountName +
                '}';
    }
}
