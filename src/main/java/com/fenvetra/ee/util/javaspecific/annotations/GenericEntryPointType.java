package com.fenvetra.ee.util.javaspecific.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a constant that names a generic entry point type, with the agents and the agent version that support it.
 * Read by reflection (GenericEntryPointTypeUtils).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GenericEntryPointType
{
	boolean isLegacyType() default false;

	boolean isAutoDiscoveryEnabled() default true;

	String agentTypes();

	String supportedVersion();
}
