/*
 * Holds one injection rule as a mutable bean. It records whether the rule is enabled, its name,
 * the instrumented method, how the output stream is reached and which method is called on it,
 * whether to act at method begin, the header settings and which BT ids it targets. Each field is
 * read and written only through its own getter and setter, and no setter checks one field against
 * another. So the rule that targetBTIDs applies only when targetsAllBTs is false is left to
 * callers.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;
import com.fenvetra.ee.util.collections.ArrayUtilsHelper;

/**
 * A EUM injection rule which defines an instrumented method in a Java application and the output stream to inject into.
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class EUMInjectionRule extends APersistentObject{

	/**
	 * Fixed at 1 for Java serialization; changing it makes streams written with the current value
	 * fail to deserialize.
	 */
	@IgnoreProtoGen
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to false, so a newly constructed rule stays off until setEnabled(true) is called.
	 */
	private boolean enabled;
	
	private String name;
	
	private POJOMethodDefinition instrumentationMethod;
	
	private MethodInvocationDataGathererConfig outputStreamPointer;
	
	private String outputStreamMethodName;
	
	/**
	 * Defaults to false like the other boolean flags here.
	 */
	private boolean executeOnMethodBegin;
	
	/**
	 * Inject the adrum Data as a header
	 */
	private boolean injectHeader;

	/**
	 * Prefix of the injected header
	 */
	private String headerPrefix;
	
	/**
	 * Applies injection to all BTs
	 */
	private boolean targetsAllBTs;
	
	/**
	 * Applies injection to just these BTs
	 * 
	 * @requires targetsAllBTs is false
	 */
	private long[] targetBTIDs;

	public String getHeaderPrefix() {
		return headerPrefix;
	}

	public void setHeaderPrefix(String headerPrefix) {
		this.headerPrefix = headerPrefix;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public boolean isExecuteOnMethodBegin() {
		return executeOnMethodBegin;
	}

	public void setExecuteOnMethodBegin(boolean executeOnMethodBegin) {
		this.executeOnMethodBegin = executeOnMethodBegin;
	}
	
	public boolean isInjectHeader() {
		return injectHeader;
	}

	public void setInjectHeader(boolean injectHeader) {
		this.injectHeader = injectHeader;
	}


	public boolean isTargetsAllBTs() {
		return targetsAllBTs;
	}

	public void setTargetsAllBTs(boolean targetsAllBTs) {
		this.targetsAllBTs = targetsAllBTs;
	}

	public POJOMethodDefinition getInstrumentationMethod() {
		return instrumentationMethod;
	}

	public void setInstrumentationMethod(POJOMethodDefinition instrumentationMethod) {
		this.instrumentationMethod = instrumentationMethod;
	}

	public MethodInvocationDataGathererConfig getOutputStreamPointer() {
		return outputStreamPointer;
	}

	public void setOutputStreamPointer(MethodInvocationDataGathererConfig outputStreamPointer) {
		this.outputStreamPointer = outputStreamPointer;
	}
	
	public String getOutputStreamMethodName() {
		return outputStreamMethodName;
	}

	public void setOutputStreamMethodName(String outputStreamMethodName) {
		this.outputStreamMethodName = outputStreamMethodName;
	}

	/**
	 * @return the targetBTIDs
	 */
	public long[] getTargetBTIDs() {
		// Returns the stored array itself, so a caller who writes into it changes this rule's
		// targets.
		return targetBTIDs;
	}

	/**
	 * @param targetBTIDs the targetBTIDs to set
	 */
	public void setTargetBTIDs(long[] targetBTIDs) {
		// Stores the caller's array reference without copying; null is accepted and kept as is.
		this.targetBTIDs = targetBTIDs;
	}

    @Override
    public String toString() {
        // The id array goes through a helper because plain string concatenation of a long[] would
        // print only its type and identity hash, not its ids.
        return "EUMInjectionRule{" +
                "enabled=" + enabled +
                ", name='" + name + '\'' +
                ", instrumentationMethod=" + instrumentationMethod +
                ", outputStreamPointer=" + outputStreamPointer +
                ", outputStreamMethodName='" + outputStreamMethodName + '\'' +
                ", executeOnMethodBegin=" + executeOnMethodBegin +
                ", injectHeader=" + injectHeader +
                ", headerPrefix='" + headerPrefix + '\'' +
                ", targetsAllBTs=" + targetsAllBTs +
                ", targetBTIDs=" + ArrayUtilsHelper.arrayOfCustomObjectsToString(targetBTIDs) +
                '}';
    }
}
