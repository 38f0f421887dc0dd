/*
 * Mutable configuration bean for one activity producer or consumer instrumentation point: the
 * method to instrument, how to validate and correlate it, the exit point it forms, and how the
 * payload and exit identifiers are gathered. Every field is excluded from proto generation and is
 * reached only through plain getters and setters, which store and return values as given with no
 * checks. The only derived value is isAsync, computed from activityType. It declares no equals or
 * hashCode of its own.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;
import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.annotations.IgnoreProtoGen;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ASubHierarchicalConfigObject;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

/**
 * Config for Event Producer instrumentation. Captures details of what event
 * producer to instrument and the metadata needed to consume the events
 */
@IgnoreProtoGen
@UiCodeGen
@TSCodeGen(exclude = true)
public class ActivityProducerConsumerConfiguration extends
		ASubHierarchicalConfigObject implements SingularitySerializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts true, so a new instance is active until setEnabled(false) is called; every other
	 * boolean field starts false.
	 */
	@IgnoreProtoGen
	private boolean enabled = true;
	/**
	 * Left at 0 unless set; no range is enforced here.
	 */
	@IgnoreProtoGen
	private int priority;
	/**
	 * Null until set; nothing in this class requires it to be present.
	 */
	@IgnoreProtoGen
	private POJOMethodDefinition instrumentationConfig;
	
	@IgnoreProtoGen
	private ValidatorConfig instrumentationPointValidatorConfig;
	
	@IgnoreProtoGen
	private CorrelationConfiguration correlationConfiguration;
	
	@IgnoreProtoGen
	private boolean activityProducer;

	@IgnoreProtoGen
	private boolean activityProcessedInLoop;

	/**
	 * Free-form string; in this class only the exact value CUSTOM_ASYNC changes behaviour, through
	 * isAsync.
	 */
	@IgnoreProtoGen
	private String activityType;
	
	@IgnoreProtoGen
	private CustomExitPointDefinition exitPointDefinition;
	
	/**
	 * Deprecated, but still stored and exposed through its getter and setter, with a default of
	 * false.
	 */
	@Deprecated
	@IgnoreProtoGen
	private boolean applyInstrumentationOnMethodEnd = false;
	
	@IgnoreProtoGen
	private boolean identifyTransaction = false;
	
	@IgnoreProtoGen
	private boolean inProcess;
	
	@IgnoreProtoGen
	private boolean doNotResolve;
	
	@IgnoreProtoGen
	private boolean activityDemarcator;
	
	@IgnoreProtoGen
	private MethodInvocationDataGathererConfig pointerToPayloadCollection;
	
	@IgnoreProtoGen
	private boolean pojoEntry;
	
	/**
	 * The setter keeps the caller's array reference and the getter returns that same array, so
	 * element changes made on either side are shared.
	 */
	@IgnoreProtoGen
	private MethodInvocationDataGathererConfig[] exitIdentifiers;
	
	@IgnoreProtoGen
	private boolean splitExit = false;
	
	@IgnoreProtoGen
	private boolean usePayloadForExitCallNaming = false;
	
	
	public boolean isUsePayloadForExitCallNaming() {
		return usePayloadForExitCallNaming;
	}

	public void setUsePayloadForExitCallNaming(boolean usePayloadForExitCallNaming) {
		this.usePayloadForExitCallNaming = usePayloadForExitCallNaming;
	}

	public MethodInvocationDataGathererConfig[] getExitIdentifiers() {
		return exitIdentifiers;
	}

	public void setExitIdentifiers(
			MethodInvocationDataGathererConfig[] exitIdentifiers) {
		this.exitIdentifiers = exitIdentifiers;
	}


	public boolean isPojoEntry() {
		return pojoEntry;
	}

	public void setPojoEntry(boolean pojoEntry) {
		this.pojoEntry = pojoEntry;
	}
	
	public MethodInvocationDataGathererConfig getPointerToPayloadCollection() {
		return pointerToPayloadCollection;
	}

	public void setPointerToPayloadCollection(
			MethodInvocationDataGathererConfig pointerToPayloadCollection) {
		this.pointerToPayloadCollection = pointerToPayloadCollection;
	}
	
	public boolean isActivityDemarcator() {
		return activityDemarcator;
	}

	public void setActivityDemarcator(boolean activityDemarcator) {
		this.activityDemarcator = activityDemarcator;
	}

	public ValidatorConfig getInstrumentationPointValidatorConfig() {
		return instrumentationPointValidatorConfig;
	}

	public void setInstrumentationPointValidatorConfig(
			ValidatorConfig instrumentationPointValidatorConfig) {
		this.instrumentationPointValidatorConfig = instrumentationPointValidatorConfig;
	}

	public boolean isDoNotResolve() {
		return doNotResolve;
	}

	public void setDoNotResolve(boolean doNotResolve) {
		this.doNotResolve = doNotResolve;
	}

	
	
	public boolean isInProcess() {
		return inProcess;
	}

	public void setInProcess(boolean inProcess) {
		this.inProcess = inProcess;
	}
	
	public boolean isIdentifyTransaction() {
		return identifyTransaction;
	}

	public void setIdentifyTransaction(boolean identifyTransaction) {
		this.identifyTransaction = identifyTransaction;
	}

	public CustomExitPointDefinition getExitPointDefinition() {
		return exitPointDefinition;
	}

	public void setExitPointDefinition(CustomExitPointDefinition exitPointDefinition) {
		this.exitPointDefinition = exitPointDefinition;
	}
	
	public boolean isApplyInstrumentationOnMethodEnd() {
		return applyInstrumentationOnMethodEnd;
	}

	public void setApplyInstrumentationOnMethodEnd(
			boolean applyInstrumentationOnMethodEnd) {
		this.applyInstrumentationOnMethodEnd = applyInstrumentationOnMethodEnd;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public POJOMethodDefinition getInstrumentationConfig() {
		return instrumentationConfig;
	}

	public void setInstrumentationConfig(POJOMethodDefinition instrumentationConfig) {
		this.instrumentationConfig = instrumentationConfig;
	}

	public CorrelationConfiguration getCorrelationConfiguration() {
		return correlationConfiguration;
	}

	public void setCorrelationConfiguration(
			CorrelationConfiguration correlationDataProducerConfig) {
		this.correlationConfiguration = correlationDataProducerConfig;
	}
	

	public boolean isActivityProducer() {
		return activityProducer;
	}

	public void setActivityProducer(boolean eventProducer) {
		this.activityProducer = eventProducer;
	}
	
	public boolean isActivityProcessedInLoop() {
		return activityProcessedInLoop;
	}
	
	public void setActivityProcessedInLoop(boolean activityProcessedInLoop) {
		this.activityProcessedInLoop = activityProcessedInLoop;
	}
	
	public boolean isSplitExit() {
		return splitExit;
	}
	
	public void setSplitExit(boolean splitExit) {
		this.splitExit = splitExit;
	}
	
	/**
	 * Computed on each call rather than stored, so it has no setter and follows any later
	 * setActivityType. The match is exact and case-sensitive: "CUSTOM_ASYNC" gives true, while
	 * "custom_async" or a null activityType gives false. The null test keeps equals from being
	 * called on null.
	 */
	public boolean isAsync() {
		return activityType != null && activityType.equals("CUSTOM_ASYNC");
	}


}
