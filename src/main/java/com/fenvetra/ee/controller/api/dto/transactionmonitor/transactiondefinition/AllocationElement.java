package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * One node of a memory allocation tree: where objects were allocated, how many and how large, with the
 * allocations made below it as children.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class AllocationElement implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private String className;

    @FieldPosition(3)
    private String methodName;

    @FieldPosition(4)
    private long allocationCount;

    @FieldPosition(5)
    private long allocatedBytes;

    @FieldPosition(6)
    private AllocationElement[] children;

    public AllocationElement() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public long getAllocationCount() {
        return allocationCount;
    }

    public void setAllocationCount(long allocationCount) {
        this.allocationCount = allocationCount;
    }

    public long getAllocatedBytes() {
        return allocatedBytes;
    }

    public void setAllocatedBytes(long allocatedBytes) {
        this.allocatedBytes = allocatedBytes;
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
        return "AllocationElement{className=" + className + ", methodName=" + methodName + ", allocationCount="
                + allocationCount + ", allocatedBytes=" + allocatedBytes + ", children=" + (children == null ? 0 : children.length) + "}";
    }
}
