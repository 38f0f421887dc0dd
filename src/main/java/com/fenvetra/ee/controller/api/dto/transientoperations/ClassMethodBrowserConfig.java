/*
 * Holds the parameters of a class or method browse request: a package filter and a match type
 * select classes, a target class name narrows the request to one class, and two boolean flags mark
 * it as a method-info operation or one covering all instrumented classes. The transient session id
 * and operation id attach the request to a session. Every field is set through setters and starts
 * null or false.
 */
package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

@UiCodeGen
@TSCodeGen(exclude = true)
public class ClassMethodBrowserConfig implements ITransientOperationParameters {
	private static final long serialVersionUID = 1L;
	
	private StringMatch packageFilter;
	private POJOMatchType matchType;
	private String targetClassName;
	/**
	 * The explicit false initializers repeat the Java default; a request built with the no-arg
	 * constructor and no setter calls has both flags off.
	 */
	private boolean methodInfoOperation = false;
	private boolean allInstrumentedClasses = false;
	private String transientSessionId;
	private String transientSessionOpId;

	public boolean isMethodInfoOperation() {
		return methodInfoOperation;
	}

	public void setMethodInfoOperation(boolean methodInfoOperation) {
		this.methodInfoOperation = methodInfoOperation;
	}

	public POJOMatchType getMatchType() {
		return matchType;
	}

	public void setMatchType(POJOMatchType matchType) {
		this.matchType = matchType;
	}

	public String getTargetClassName() {
		return targetClassName;
	}

	/**
	 * The parameter is named className but is stored in targetClassName, the field that
	 * getTargetClassName returns.
	 */
	public void setTargetClassName(String className) {
		targetClassName = className;
	}

	public StringMatch getPackageFilter() {
		return packageFilter;
	}

	public void setPackageFilter(StringMatch packageFilter) {
		this.packageFilter = packageFilter;
	}

	public boolean isAllInstrumentedClasses() {
		return allInstrumentedClasses;
	}

	public void setAllInstrumentedClasses(boolean allInstrumentedClasses) {
		this.allInstrumentedClasses = allInstrumentedClasses;
	}

	public String getTransientSessionId() {
		return transientSessionId;
	}

	public void setTransientSessionId(String transientSessionId) {
		this.transientSessionId = transientSessionId;
	}

	public String getTransientSessionOpId() {
		return transientSessionOpId;
	}

	public void setTransientSessionOpId(String transientSessionOpId) {
		this.transientSessionOpId = transientSessionOpId;
	}

	@Override
	public String toString() {
		// transientSessionId is left out of this string, so log lines built from it show only the
		// operation id.
		return "ClassMethodBrowserConfig{" +
				"packageFilter=" + packageFilter +
				", matchType=" + matchType +
				", targetClassName='" + targetClassName + '\'' +
				", methodInfoOperation=" + methodInfoOperation +
				", allInstrumentedClasses=" + allInstrumentedClasses +
				", transientSessionOpId='" + transientSessionOpId + '\'' +
				'}';
	}
}
