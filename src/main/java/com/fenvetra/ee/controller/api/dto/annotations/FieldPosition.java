package com.fenvetra.ee.controller.api.dto.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates the field position for a field. 
 * Used to identify which field maps to which field of the protobuf class, since the protos mix and match required and optional fields
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldPosition {
	public int value();
	public boolean isMap() default false;
}
