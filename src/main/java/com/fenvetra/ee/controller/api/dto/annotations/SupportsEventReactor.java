package com.fenvetra.ee.controller.api.dto.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Flags the dto element as one that should be included when we are checking for the need to flip a 
 * flag due to model change.i.e When a field marked as this is updated the corresponding dto needs to be flagged
 * for an activity change/update when the SupportsEventReactor is inherited by the dto
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SupportsEventReactor {

}
