/*
 * A CallElement that also carries an array of ProcCallElementBTData records, each with its own
 * btID, count and total time, numbered as field 2 for TransactionMonitor.proto.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class ProcCallElement extends CallElement {
    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The accessors hand over the same array reference, so edits made through the
     * getter change this element.
     */
    @FieldPosition(2)
    private ProcCallElementBTData[] procCallElementBTDataArr;

    public ProcCallElementBTData[] getProcCallElementBTDataArr() {
        return procCallElementBTDataArr;
    }

    public void setProcCallElementBTDataArr(ProcCallElementBTData[] procCallElementBTDataArr) {
        this.procCallElementBTDataArr = procCallElementBTDataArr;
    }
}
