/*
 * Plain serializable record of one business transaction's call figures in a process snapshot: its
 * id, call count, average response time and total time, each with its own getter and setter.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcessSnapshotBTCalls implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private long btID;
    @FieldPosition(3)
    private long count;
    /**
     * Stored as set; nothing here derives it from totalTime and count, so this class does not keep
     * the three values in step.
     */
    @FieldPosition(4)
    private long avgRespTime;
    @FieldPosition(5)
    private long totalTime;

    public ProcessSnapshotBTCalls() {
    }

    public long getBtID() {
        return btID;
    }

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getAvgRespTime() {
        return avgRespTime;
    }

    public void setAvgRespTime(long avgRespTime) {
        this.avgRespTime = avgRespTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
