package com.fenvetra.ee.controller.api.dto.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Should be used only on POJO's which are transmitted across the wire as protos between the agent and controller
 * Indicates if Proto classes should be generated for this DTO or not
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface GenProto {
    String protoFile() default "";
    String replacementMessage() default "";//Defines the message that corresponds to the current message
    String replacementDefiningProto() default "";//Defines the proto that defines the message to replace this one
    public boolean needsList() default false;
}
