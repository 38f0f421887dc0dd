/*
 * Generic serializable holder that pairs a timestamp with config objects of any type T. Jackson
 * builds it through the annotated constructor from the JSON properties "timestamp" and
 * "configObjects". No equals or hashCode is defined, so instances compare by identity.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

public class LatestConfigChangeInfo<T> implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    private long timestamp;
    private T configObjects;

    @JsonCreator
    public LatestConfigChangeInfo(@JsonProperty("timestamp") long timestamp, @JsonProperty("configObjects") T configObjects) {
        this.timestamp = timestamp;
        this.configObjects = configObjects;
    }

    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public T getConfigObjects() {
        return configObjects;
    }
    public void setConfigObjects(T configObjects) {
        this.configObjects = configObjects;
    }

    @Override
    public String toString() {
        return "LatestConfigChangeInfo{" +
                "timestamp=" + timestamp +
                ", configObjects=" + configObjects +
                '}';
    }
}
