package com.fenvetra.ee.controller.api.dto.transactionmonitor;

import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One call (method, exit call...) of a snapshot call graph, with its children and the exit calls it made.
 * <p>
 * Children and exit calls may be added one by one ({@link #addChild}, {@link #addExitCall}); {@link #flatten()}
 * then moves them into the arrays that are serialized.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class CallElement implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    @FieldPosition(2)
    private CallType type;

    @FieldPosition(3)
    private String className;

    @FieldPosition(4)
    private String methodName;

    @FieldPosition(5)
    private String[] names;

    @FieldPosition(6)
    private int lineNumber;

    @FieldPosition(7)
    private long timeSpentInMilliSec;

    @FieldPosition(8)
    private CallElement[] children;

    @FieldPosition(9)
    private SnapshotExitCall[] exitCalls;

    @IgnoreProtoGen
    private transient List<CallElement> childList;

    @IgnoreProtoGen
    private transient List<SnapshotExitCall> exitCallList;

    public CallElement() {
    }

    public CallType getType() {
        return type;
    }

    public void setType(CallType type) {
        this.type = type;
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

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public long getTimeSpentInMilliSec() {
        return timeSpentInMilliSec;
    }

    public void setTimeSpentInMilliSec(long timeSpentInMilliSec) {
        this.timeSpentInMilliSec = timeSpentInMilliSec;
    }

    public CallElement[] getChildren() {
        return children;
    }

    public void setChildren(CallElement[] children) {
        this.children = children;
    }

    /**
     * @return the number of children, or -1 when the children array is null (the graph readers restore a null
     *         array for -1 and an empty one for 0)
     */
    public int getNumChildren() {
        return children == null ? -1 : children.length;
    }

    /**
     * @return the last child, or null when there is none
     */
    public CallElement getLastChild() {
        return children == null || children.length == 0 ? null : children[children.length - 1];
    }

    public SnapshotExitCall[] getExitCalls() {
        return exitCalls;
    }

    public void setExitCalls(SnapshotExitCall[] exitCalls) {
        this.exitCalls = exitCalls;
    }

    public void addChild(CallElement child) {
        if (childList == null) {
            childList = new ArrayList<CallElement>();
        }
        childList.add(child);
    }

    public void addExitCall(SnapshotExitCall exitCall) {
        if (exitCallList == null) {
            exitCallList = new ArrayList<SnapshotExitCall>();
        }
        exitCallList.add(exitCall);
    }

    /**
     * Appends the children and exit calls added one by one to the children and exit call arrays.
     */
    public void flatten() {
        if (childList != null) {
            List<CallElement> all = new ArrayList<CallElement>();
            if (children != null) {
                all.addAll(Arrays.asList(children));
            }
            all.addAll(childList);
            children = all.toArray(new CallElement[all.size()]);
            childList = null;
        }
        if (exitCallList != null) {
            List<SnapshotExitCall> all = new ArrayList<SnapshotExitCall>();
            if (exitCalls != null) {
                all.addAll(Arrays.asList(exitCalls));
            }
            all.addAll(exitCallList);
            exitCalls = all.toArray(new SnapshotExitCall[all.size()]);
            exitCallList = null;
        }
    }

    @Override
    public String toString() {
        return "CallElement{type=" + type + ", className=" + className + ", methodName=" + methodName
                + ", timeSpentInMilliSec=" + timeSpentInMilliSec + ", children=" + (children == null ? 0 : children.length) + "}";
    }
}
