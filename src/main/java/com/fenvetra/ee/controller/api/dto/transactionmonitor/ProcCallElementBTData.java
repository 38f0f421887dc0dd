/*
 * Serializable record that pairs a btID and btSnapGUID with a count and a total time, numbered as
 * fields 1 to 4 for TransactionMonitor.proto. Instances are held in ProcCallElement's array.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcCallElementBTData implements SingularitySerializable {

    @FieldPosition(1)
    private long btID;
    @FieldPosition(2)
    private String btSnapGUID;
    @FieldPosition(3)
    private int count;
    /**
     * Stored as a long, while count is an int, so the total can exceed the int range. Nothing in
     * this class ties totalTime to count, and both start at zero.
     */
    @FieldPosition(4)
    private long totalTime;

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

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }


}
