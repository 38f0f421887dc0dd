/*
 * Describes one Java method to instrument: its match type, class name, method name, parameter type
 * names and invocation-data conditions, on top of the id and version held by APersistentObject.
 * The accessors share arrays by reference. copy builds a new definition that keeps the id and
 * version, gives the parameter types and the conditions new arrays, and copies each condition with
 * its own copy method.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.APersistentObject;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

/**
 * One Java method to instrument: how its class is matched, its name, its parameter types and the conditions on
 * the invocation data that must hold.
 */
@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude = true)
public class POJOMethodDefinition extends APersistentObject implements SingularitySerializable {

    @IgnoreProtoGen
    private static final long serialVersionUID = 1L;

    /**
     * copy shares this value with the new definition, since enum constants are single instances.
     */
    @FieldPosition(2)
    private POJOMatchType matchType;

    @FieldPosition(3)
    private String className;

    @FieldPosition(4)
    private String methodName;

    @FieldPosition(5)
    private String[] methodParameterTypes;

    @FieldPosition(6)
    private MethodInvocationDataMatchCondition[] methodInvocationDataMatchConditions;

    public POJOMethodDefinition() {
    }

    public POJOMatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(POJOMatchType matchType) {
        this.matchType = matchType;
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

    public String[] getMethodParameterTypes() {
        return methodParameterTypes;
    }

    public void setMethodParameterTypes(String[] methodParameterTypes) {
        this.methodParameterTypes = methodParameterTypes;
    }

    public MethodInvocationDataMatchCondition[] getMethodInvocationDataMatchConditions() {
        return methodInvocationDataMatchConditions;
    }

    public void setMethodInvocationDataMatchConditions(MethodInvocationDataMatchCondition[] conditions) {
        this.methodInvocationDataMatchConditions = conditions;
    }

    @Override
    public POJOMethodDefinition copy() {
        POJOMethodDefinition copy = new POJOMethodDefinition();
        // Id and version come from the source, so the copy carries the same identity values as the
        // source.
        copy.setId(getId());
        copy.setVersion(getVersion());
        copy.matchType = matchType;
        copy.className = className;
        copy.methodName = methodName;
        // clone makes a new array of the same strings, so edits to one array do not show in the
        // other; a null array stays null.
        copy.methodParameterTypes = methodParameterTypes == null ? null : methodParameterTypes.clone();
        // A null condition array stays null; otherwise each slot is copied in turn, so [c1, null]
        // becomes [c1.copy(), null], keeping length and order.
        if (methodInvocationDataMatchConditions != null) {
            copy.methodInvocationDataMatchConditions =
                    new MethodInvocationDataMatchCondition[methodInvocationDataMatchConditions.length];
            for (int i = 0; i < methodInvocationDataMatchConditions.length; i++) {
                MethodInvocationDataMatchCondition condition = methodInvocationDataMatchConditions[i];
                copy.methodInvocationDataMatchConditions[i] = condition == null ? null : condition.copy();
            }
        }
        return copy;
    }

    @Override
    public String toString() {
        // Leaves out the parameter types and conditions, so overloads of one method print the
        // same.
        return "POJOMethodDefinition{matchType=" + matchType + ", className=" + className + ", methodName="
                + methodName + "}";
    }
}
