package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

/**
 * An exit call (to a backend or another tier) made during a snapshot: its type and details, the time it took,
 * how often it was made and its errors. For hotspot call graphs, the indices of the hotspot calls that made it
 * are kept with the time and error of each.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class SnapshotExitCall implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String exitPointType;

    @FieldPosition(3)
    private String detailString;

    @FieldPosition(4)
    private int timeTakenInMillis;

    @FieldPosition(5)
    private int count;

    @FieldPosition(6)
    private int errorCount;

    @FieldPosition(7)
    private String errorDetails;

    @FieldPosition(8)
    private short[] hotspotIndices;

    @FieldPosition(9)
    private int[] hotspotIndicesTimeTaken;

    @FieldPosition(10)
    private String[] hotspotIndicesErrorDetails;

    public SnapshotExitCall() {
    }

    public SnapshotExitCall(SnapshotExitCall other) {
        this.exitPointType = other.exitPointType;
        this.detailString = other.detailString;
        this.timeTakenInMillis = other.timeTakenInMillis;
        this.count = other.count;
        this.errorCount = other.errorCount;
        this.errorDetails = other.errorDetails;
        this.hotspotIndices = other.hotspotIndices;
        this.hotspotIndicesTimeTaken = other.hotspotIndicesTimeTaken;
        this.hotspotIndicesErrorDetails = other.hotspotIndicesErrorDetails;
    }

    public String getExitPointType() {
        return exitPointType;
    }

    public void setExitPointType(String exitPointType) {
        this.exitPointType = exitPointType;
    }

    public String getDetailString() {
        return detailString;
    }

    public void setDetailString(String detailString) {
        this.detailString = detailString;
    }

    public int getTimeTakenInMillis() {
        return timeTakenInMillis;
    }

    public void setTimeTakenInMillis(int timeTakenInMillis) {
        this.timeTakenInMillis = timeTakenInMillis;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public short[] getHotspotIndices() {
        return hotspotIndices;
    }

    public void setHotspotIndices(short[] hotspotIndices) {
        this.hotspotIndices = hotspotIndices;
    }

    public int[] getHotspotIndicesTimeTaken() {
        return hotspotIndicesTimeTaken;
    }

    public void setHotspotIndicesTimeTaken(int[] hotspotIndicesTimeTaken) {
        this.hotspotIndicesTimeTaken = hotspotIndicesTimeTaken;
    }

    public String[] getHotspotIndicesErrorDetails() {
        return hotspotIndicesErrorDetails;
    }

    public void setHotspotIndicesErrorDetails(String[] hotspotIndicesErrorDetails) {
        this.hotspotIndicesErrorDetails = hotspotIndicesErrorDetails;
    }

    @Override
    public String toString() {
        return "SnapshotExitCall{exitPointType=" + exitPointType + ", detail=" + detailString + ", timeTakenInMillis="
                + timeTakenInMillis + ", count=" + count + ", errorCount=" + errorCount + ", errorDetails="
                + errorDetails + ", hotspotIndices=" + Arrays.toString(hotspotIndices) + "}";
    }
}
