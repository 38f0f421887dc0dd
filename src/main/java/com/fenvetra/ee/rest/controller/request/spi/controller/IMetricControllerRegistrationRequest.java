package com.fenvetra.ee.rest.controller.request.spi.controller;

import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.rest.controller.request.spi.IMetricRegistrationRequest;

import java.util.List;
import java.util.Map;

/**
 * The 'kitchen sink' definition of a metric registration request.
 *
 */
public interface IMetricControllerRegistrationRequest extends IMetricRegistrationRequest, IControllerRequest {

    @Override
    long getComponentNodeId();

	// -----------------------------------------
	// What we fetch 
	// -----------------------------------------

	/**
	 * @return The list of raw metric identifiers being registered
	 */
	public List<RawMetricIdentifier> getUnregisteredMetricList();



	// -----------------------------------------
	// What we set
	// -----------------------------------------

	/**
	 * @param rawMetricIdentifierToIdMap The mapping of Raw metric identifiers to IDs
	 */
	public void setRegisteredMetrics(Map<String, String> rawMetricIdentifierToIdMap);
    public void setMachineId(String machineId);
}
