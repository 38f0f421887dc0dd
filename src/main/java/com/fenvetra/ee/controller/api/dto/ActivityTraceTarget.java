/*
 * Describes what an activity trace points at: a target type, an entity id and an operation id, and
 * optionally a class name and a method name. The constructors chain, so the class-and-method form
 * reuses the three-argument one. Equality and hashing look only at the type and the entity id.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ActivityTraceTarget {
    private ActivityTraceTargetType targetType;
    private long targetEntityID;
    private String invokedClassName;
    private String methodToTrace;

    private long operationId;

    public ActivityTraceTarget() {
    }

    public ActivityTraceTarget(ActivityTraceTargetType targetType, long targetEntityID, long operationId) {
        this.targetType = targetType;
        this.targetEntityID = targetEntityID;
        this.operationId = operationId;
    }

    public ActivityTraceTarget(ActivityTraceTargetType targetType, long targetEntityID, String invokedClassName, long operationId) {
        this(targetType, targetEntityID, operationId);
        this.invokedClassName = invokedClassName;
    }

    /**
     * Fixes the type to TRACE_CUSTOM_CLASS_NAME_METHOD and passes -1 for both the entity id and
     * the operation id, then stores the class and method names.
     */
    public ActivityTraceTarget(String classNameToTrace, String methodToTrace) {
        this(ActivityTraceTargetType.TRACE_CUSTOM_CLASS_NAME_METHOD, -1, -1);
        this.invokedClassName = classNameToTrace;
        this.methodToTrace = methodToTrace;
    }

    public ActivityTraceTargetType getTargetType() {
        return targetType;
    }

    public long getOperationId() {
        return operationId;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setTargetType(ActivityTraceTargetType targetType) {
        this.targetType = targetType;
    }

    public long getTargetEntityID() {
        return targetEntityID;
    }

    public void setTargetEntityID(long targetEntityID) {
        this.targetEntityID = targetEntityID;
    }

    public String getInvokedClassName() {
        return invokedClassName;
    }

    public void setInvokedClassName(String invokedClassName) {
        this.invokedClassName = invokedClassName;
    }

    public String getMethodToTrace() {
        return methodToTrace;
    }

    public void setMethodToTrace(String methodToTrace) {
        this.methodToTrace = methodToTrace;
    }

    /**
     * Two targets match when their runtime class, targetType and targetEntityID match;
     * invokedClassName, methodToTrace and operationId are not compared. Example: (CACHE_ACCESSOR,
     * 5, op 1) equals (CACHE_ACCESSOR, 5, op 2).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityTraceTarget that = (ActivityTraceTarget) o;

        if (targetEntityID != that.targetEntityID) return false;
        if (targetType != that.targetType) return false;

        return true;
    }

    /**
     * Hashes the same two fields that equals compares, so equal targets get equal hashes. The long
     * id is folded into an int by XORing its high 32 bits into its low 32 bits, and a null type
     * counts as 0.
     */
    @Override
    public int hashCode() {
        int result = targetType != null ? targetType.hashCode() : 0;
        result = 31 * result + (int) (targetEntityID ^ (targetEntityID >>> 32));
        return result;
    }

    /**
     * Prints only the type and the entity id, leaving out class, method and operation id.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActivityTraceTarget");
        sb.append("{targetType=").append(targetType);
        sb.append(", targetEntityID=").append(targetEntityID);
        sb.append('}');
        return sb.toString();
    }
}
