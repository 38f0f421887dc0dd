/*
 * Serializable holder naming a class and method, whether the return value or an argument is used,
 * argument count and index, and a chain of getter names. It has no logic beyond accessors and
 * toString, and the field positions fix the proto layout.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.FieldPosition;
import com.fenvetra.ee.controller.api.dto.annotations.GenProto;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;

@GenProto(protoFile = "TransactionMonitor.proto")
@UiCodeGen
@TSCodeGen(exclude=true)
public class MethodTransactionSplitConfig implements SingularitySerializable
{

	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;
	
	@FieldPosition(2)
	private String className;
	
	@FieldPosition(3)
	private String methodName;
	// If true then returnType else argument type.
	@FieldPosition(4)
	private boolean returnType;
	/**
	 * Both ints default to 0, and no range is enforced between argumentIndex and argumentLength.
	 */
	@FieldPosition(5)
	private int argumentLength;
	@FieldPosition(6)
	private int argumentIndex;
	/**
	 * The array is stored and returned as the same reference, so a caller that changes its
	 * elements changes this config.
	 */
	@FieldPosition(7)
	private String[] recursiveGetter;
	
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
	public boolean isReturnType() {
		return returnType;
	}
	public void setReturnType(boolean returnType) {
		this.returnType = returnType;
	}
	public int getArgumentLength() {
		return argumentLength;
	}
	public void setArgumentLength(int argumentLength) {
		this.argumentLength = argumentLength;
	}
	public int getArgumentIndex() {
		return argumentIndex;
	}
	public void setArgumentIndex(int argumentIndex) {
		this.argumentIndex = argumentIndex;
	}

	public String[] getRecursiveGetter() {
		return recursiveGetter;
	}
	public void setRecursiveGetter(String[] recursiveGetter) {
		this.recursiveGetter = recursiveGetter;
	}
	/**
	 * Shows only className and methodName, so two configs differing in the other fields print the
	 * same.
	 */
	@Override
	public String toString() {
		return "Generic Method Split Config Class Name["+ className + "] method name ["+ methodName + "]";
	}
}
