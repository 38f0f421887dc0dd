package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public class NodeProperties {

	/**
	 * Enable object size monitoring by the Java agent. Value is a true or false
	 */
	public static final String ENABLE_OBJECT_SIZE_MONITORING = "enable-object-size-monitoring";
	
	public static final String ENABLE_INSTANCE_MONITORING = "enable-instance-monitoring";
	
	public static final String ENABLE_COLLECTION_MONITORING = "enable-collection-monitoring";
	
	public static final String AGENT_DISABLED = "disable-agent";
	
	public static final String ANALYTICS_ENABLED = "analytics-dynamic-service-enabled";
}
