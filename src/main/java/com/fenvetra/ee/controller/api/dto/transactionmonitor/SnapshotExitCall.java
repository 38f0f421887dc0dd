/*
 * Holds the measurements of one exit call: its time, call count, error count and error text. For
 * hotspot graphs it also keeps three arrays matched by position: hotspotIndices[i] has its time in
 * hotspotIndicesTimeTaken[i] and its error text in hotspotIndicesErrorDetails[i]. Nothing here
 * checks that the three arrays have equal lengths, so whoever sets them must keep them aligned.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.Arrays;

/**
 * An exit call (to a backend or another tier) made during a snapshot: the time it took, how often it was made
 * and its errors. For hotspot call graphs, the indices of the hotspot calls that made it
 * are kept with the time and error of each.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class SnapshotExitCall implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Stored in an int, so it holds times of at most Integer.MAX_VALUE milliseconds.
     */
    @FieldPosition(2)
    private int timeTakenInMillis;

    @FieldPosition(3)
    private int count;

    @FieldPosition(4)
    private int errorCount;

    @FieldPosition(5)
    private String errorDetails;

    /**
     * Stored as shorts, so each index can be at most 32767.
     */
    @FieldPosition(6)
    private short[] hotspotIndices;

    /**
     * Matched by position with hotspotIndices.
     */
    @FieldPosition(7)
    private int[] hotspotIndicesTimeTaken;

    /**
     * Matched by position with hotspotIndices; an entry may be null.
     */
    @FieldPosition(8)
    private String[] hotspotIndicesErrorDetails;

    public SnapshotExitCall() {
    }

    /**
     * Copies the fields one by one but shares the three arrays with other, so changing an element
     * through either object shows in both. A null argument throws NullPointerException.
     */
    public SnapshotExitCall(SnapshotExitCall other) {
        this.timeTakenInMillis = other.timeTakenInMillis;
        this.count = other.count;
        this.errorCount = other.errorCount;
        this.errorDetails = other.errorDetails;
        this.hotspotIndices = other.hotspotIndices;
        this.hotspotIndicesTimeTaken = other.hotspotIndicesTimeTaken;
        this.hotspotIndicesErrorDetails = other.hotspotIndicesErrorDetails;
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

    /**
     * Keeps the caller's array itself, so any change to its length must be made to the two
     * matching arrays as well.
     */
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
        // Leaves out the two matching hotspot arrays, and Arrays.toString prints "null" when
        // hotspotIndices is null.
        return "SnapshotExitCall{timeTakenInMillis="
                + timeTakenInMillis + ", count=" + count + ", errorCount=" + errorCount + ", errorDetails="
                + errorDetails + ", hotspotIndices=" + Arrays.toString(hotspotIndices) + "}";
    }
}
