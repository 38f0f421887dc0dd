/*
 * The annotation has runtime retention, so code reading it through reflection sees its values on
 * classes, fields and methods.
 */
package com.fenvetra.ee.controller.api.dto.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Controls TypeScript code generation for a class, field or method; set exclude to skip it.
 */
@Target(value = {ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TSCodeGen
{
    boolean exclude() default false;
    // When omitted, both class-valued elements default to Object.class and optional defaults to
    // false.
    Class<?> hashmapConstants() default Object.class;
    Class<?> staticMapType() default Object.class;
    String fieldName() default "";
    boolean optional() default false;

}
