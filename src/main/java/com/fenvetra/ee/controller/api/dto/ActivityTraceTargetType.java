/*
 * Lists the kinds of target an ActivityTraceTarget can point at; its class-and-method constructor
 * always picks the last one.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum ActivityTraceTargetType {
    CONSTRUCTOR_ACCESSOR,
    MAP_PUT_ACCESSOR,
    COLLECTION_ADD_ACCESSOR,
    CACHE_ACCESSOR,
    CUSTOM_EXIT_POINT,
    INFORMATION_POINT,
    TRACE_CUSTOM_CLASS_NAME_METHOD
}
