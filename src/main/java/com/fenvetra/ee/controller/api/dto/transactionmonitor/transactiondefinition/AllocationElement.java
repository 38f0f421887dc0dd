package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * One node of a memory allocation tree, with the allocations made below it as children.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class AllocationElement implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private AllocationElement[] children;

    public AllocationElement() {
    }

    public AllocationElement[] getChildren() {
        return children;
    }

    public void setChildren(AllocationElement[] children) {
        this.children = children;
    }

    /**
     * @return the number of children, or -1 when the children array is null (the graph readers restore a null
     *         array for -1 and an empty one for 0)
     */
    public int getNumChildren() {
        return children == null ? -1 : children.length;
    }

    @Override
    public String toString() {
        return "AllocationElement{children=" + (children == null ? 0 : children.length) + "}";
    }
}
