package com.fenvetra.ee.controller.api.dto.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used in the scenario when we need to put a DTO object, that will always be a part of some list of objects
 * Changes in this single object, will amount to updates in the list.
 * Hence, to avoid duplicating of objects, it is important that we only pass an identifier of the object inside this object,
 * and have the parent list deal with this object
 * i.e Use the Shallow equivalent DTO of this object when composing the DTO for one element in the list
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UseList {

    String type();
}
