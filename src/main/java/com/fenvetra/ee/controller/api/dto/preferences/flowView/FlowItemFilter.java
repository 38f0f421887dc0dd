/*
 * Holds the criteria of one flow item filter: eight separate FlowItemFilterCriteria slots, one per
 * metric, plus an array of entity ids and a node count. Each property is a plain field reached
 * only through its getter and setter, with no checks, defaults or links between fields. Nothing
 * here combines the criteria or applies them, so any slot may be set alone and the others stay
 * null.
 */
package com.fenvetra.ee.controller.api.dto.preferences.flowView;

import com.fenvetra.ee.controller.api.dto.annotations.AS3CodeGen;

/**
 * This class represents all criteria that are supported by a flow item filter.
 * A FlowItemFilter can have multiple criteria.
 */

@AS3CodeGen( exclude = true)
public class FlowItemFilter {

	/**
	 * Every criteria field starts as null and stays null until its setter runs, so readers must
	 * treat null as "no criterion for this metric".
	 */
	private FlowItemFilterCriteria responseTimeFiler;
	private FlowItemFilterCriteria callsPerMinFilter;
	private FlowItemFilterCriteria errorsPerMinFilter;
	private FlowItemFilterCriteria totalCallsFilter;
	private FlowItemFilterCriteria totalErrorsFilter;
	private FlowItemFilterCriteria timeConsumedFilter;
	private FlowItemFilterCriteria latencyFilter;
	private FlowItemFilterCriteria throughputFilter;
	/**
	 * The setter stores the caller's array itself and the getter returns that same array, so later
	 * changes to it by either side show through this object.
	 */
	private long[] entityIds;
	/**
	 * Primitive long, so it reads 0 when never set; this class can't tell an unset count from a
	 * count of zero.
	 */
	private long numberOfNodes;

	public long[] getEntityIds() {
		return entityIds;
	}

	/**
	 * Accepts null, and an empty array is kept as given rather than turned into null.
	 */
	public void setEntityIds(long[] entityIds) {
		this.entityIds = entityIds;
	}

	public long getNumberOfNodes() {
		return numberOfNodes;
	}

	public void setNumberOfNodes(long numberOfNodes) {
		this.numberOfNodes = numberOfNodes;
	}

	public FlowItemFilterCriteria getResponseTimeFiler() {
		return responseTimeFiler;
	}

	public void setResponseTimeFiler(FlowItemFilterCriteria responseTimeFiler) {
		this.responseTimeFiler = responseTimeFiler;
	}

	public FlowItemFilterCriteria getCallsPerMinFilter() {
		return callsPerMinFilter;
	}

	public void setCallsPerMinFilter(FlowItemFilterCriteria callsPerMinFilter) {
		this.callsPerMinFilter = callsPerMinFilter;
	}

	public FlowItemFilterCriteria getErrorsPerMinFilter() {
		return errorsPerMinFilter;
	}

	public void setErrorsPerMinFilter(FlowItemFilterCriteria errorsPerMinFilter) {
		this.errorsPerMinFilter = errorsPerMinFilter;
	}

	public FlowItemFilterCriteria getTotalCallsFilter() {
		return totalCallsFilter;
	}

	public void setTotalCallsFilter(FlowItemFilterCriteria totalCallsFilter) {
		this.totalCallsFilter = totalCallsFilter;
	}

	public FlowItemFilterCriteria getTotalErrorsFilter() {
		return totalErrorsFilter;
	}

	public void setTotalErrorsFilter(FlowItemFilterCriteria totalErrorsFilter) {
		this.totalErrorsFilter = totalErrorsFilter;
	}

	public FlowItemFilterCriteria getTimeConsumedFilter() {
		return timeConsumedFilter;
	}

	public void setTimeConsumedFilter(FlowItemFilterCriteria timeConsumedFilter) {
		this.timeConsumedFilter = timeConsumedFilter;
	}

	public FlowItemFilterCriteria getLatencyFilter() {
		return latencyFilter;
	}

	public void setLatencyFilter(FlowItemFilterCriteria latencyFilter) {
		this.latencyFilter = latencyFilter;
	}

	public FlowItemFilterCriteria getThroughputFilter() {
		return throughputFilter;
	}

	public void setThroughputFilter(FlowItemFilterCriteria throughputFilter) {
		this.throughputFilter = throughputFilter;
	}
}
