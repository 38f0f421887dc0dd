/*
 * Gathers one process snapshot: per-business-transaction call figures, call graph and allocation
 * graph wrappers, name-value transaction properties and a summary of timings. validate checks the
 * summary's timing values and throws IllegalArgumentException at the first bad one. Two helpers
 * count the properties and the BT calls.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcessSnapshotData  implements SingularitySerializable {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private ProcessSnapshotBTCalls[] btCalls;
    @FieldPosition(3)
    private ProcessCallGraphData snapshotData;
    @FieldPosition(4)
    private ProcessAllocationGraphData allocationData;
    @FieldPosition(5)
    private NameValuePair[] transactionProperties;

    /**
     * Starts as a fresh summary, so validate works on a newly built object; if it is set to null,
     * validate throws NullPointerException instead.
     */
    @FieldPosition(6)
    ProcessSnapshotDataSummary processSnapshotDataSummary = new ProcessSnapshotDataSummary();


    public ProcessSnapshotData() {
        // Starts with the shared empty array so countProps returns 0 before any properties are
        // set.
        this.transactionProperties = NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY;

    }

    public ProcessCallGraphData getSnapshotData() {
        return snapshotData;
    }

    public void setSnapshotData(ProcessCallGraphData snapshotData) {
        this.snapshotData = snapshotData;
    }


    public NameValuePair[] getTransactionProperties()
    {
        return transactionProperties;
    }

    public void setTransactionProperties(NameValuePair[] transactionProperties)
    {
        this.transactionProperties = transactionProperties;
    }

    public ProcessSnapshotBTCalls[] getBtCalls() {
        return btCalls;
    }

    public void setBtCalls(ProcessSnapshotBTCalls[] btCalls) {
        this.btCalls = btCalls;
    }

    public ProcessSnapshotDataSummary getProcessSnapshotDataSummary() {
        return processSnapshotDataSummary;
    }

    public void setProcessSnapshotDataSummary(ProcessSnapshotDataSummary processSnapshotDataSummary) {
        this.processSnapshotDataSummary = processSnapshotDataSummary;
    }

    public ProcessAllocationGraphData getAllocationData() {
        return allocationData;
    }

    public void setAllocationData(ProcessAllocationGraphData allocationData) {
        this.allocationData = allocationData;
    }

    // Request validation
    public void validate() {
        // Accepts -1 as the one allowed negative value: -1 passes, -2 throws, and 0 or more
        // passes.
        if (processSnapshotDataSummary.getTimeTakenInMilliSecs() < 0 && processSnapshotDataSummary.getTimeTakenInMilliSecs() != -1) {
            throw new IllegalArgumentException("Negative value for 'timeTakenInMillis' for Request Data ");
        }
        // Zero passes; only negative start times are rejected.
        if (processSnapshotDataSummary.getLocalStartTime() < 0) {
            throw new IllegalArgumentException("Negative value for 'localstarttime' for Reqest Data");
        }
        // Checked last, so it runs only once both earlier checks have passed.
        if (processSnapshotDataSummary.getCpuTimeTakenInMilliSecs() < 0) {
            throw new IllegalArgumentException("Negative value for 'CpuTimeTakenInMilliSecs' for Request Data");
        }
    }

    public int countProps()
    {
        // Requires a non-null array, since there is no null check here as there is in
        // countBtCalls; the constructor guarantees a non-null array unless
        // setTransactionProperties is later given null.
        return transactionProperties.length;
    }

    public int countBtCalls()
    {
        // A null array counts as zero calls.
        if (btCalls == null) {
            return 0;
        }
        return btCalls.length;
    }


}
