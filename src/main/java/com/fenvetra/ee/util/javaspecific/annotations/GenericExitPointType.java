package com.fenvetra.ee.util.javaspecific.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a constant that names a generic exit point type, with the agent version that supports it.
 * Read by reflection (GenericExitPointTypeUtils).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GenericExitPointType
{
	String delegateClassName();

	boolean isSynchronous();

	String supportedVersion();
}
