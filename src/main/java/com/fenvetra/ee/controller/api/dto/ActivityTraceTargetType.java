package com.fenvetra.ee.controller.api.dto;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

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
