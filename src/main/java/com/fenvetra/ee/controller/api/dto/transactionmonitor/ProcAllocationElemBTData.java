/*
 * Serializable record of allocation data for one btID, holding its btSnapGUID, a count and a total
 * size, with field numbers used to generate TransactionMonitor.proto. It has the same shape as
 * ProcCallElementBTData, except that it holds totalSize where that class holds totalTime, and it
 * numbers its fields from 2 rather than 1.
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
public class ProcAllocationElemBTData implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;
    @FieldPosition(2)
    private long btID;
    @FieldPosition(3)
    private String btSnapGUID;
    @FieldPosition(4)
    private int count;
    @FieldPosition(5)
    private long totalSize;



    /**
     * Leaves every field at its Java default: zero for the numbers and null for btSnapGUID.
     */
    public ProcAllocationElemBTData () {

    }

    public long getBtID() {
        return btID;
    }

    public void setBtID(long btID) {
        this.btID = btID;
    }

    public String getBtSnapGUID() {
        return btSnapGUID;
    }

    public void setBtSnapGUID(String btSnapGUID) {
        this.btSnapGUID = btSnapGUID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
