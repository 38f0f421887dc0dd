/*
 * Carries the inputs of a node process-snapshot request: a node id, a capture time in seconds and
 * a timestamp, each behind a plain getter and setter with no validation, plus a static factory for
 * a default request. The class and each of its fields carry IgnoreProtoGen.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

/**
 * This holds a request for getting process snapshots of a node.
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude=true)
public class ProcessSnapshotNodeRequest extends APersistentObject {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @IgnoreProtoGen
    private long nodeId;

    /**
     * Capture time; the default request uses 0.
     * */
    @IgnoreProtoGen
    private int captureTimeInSeconds;

    @IgnoreProtoGen
    private long timestamp;

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public int getCaptureTimeInSeconds() {
        return captureTimeInSeconds;
    }

    public void setCaptureTimeInSeconds(int captureTimeInSeconds) {
        this.captureTimeInSeconds = captureTimeInSeconds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns a new instance on every call, so callers can change it freely; since capture time is
     * set to 0, every field of the result is zero.
     */
    public static ProcessSnapshotNodeRequest getDefaultValue() {
        ProcessSnapshotNodeRequest defaultValue = new ProcessSnapshotNodeRequest();
        defaultValue.setCaptureTimeInSeconds(0);
        return defaultValue;
    }
}
