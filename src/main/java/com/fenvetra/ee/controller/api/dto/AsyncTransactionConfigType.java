package com.fenvetra.ee.controller.api.dto;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

/**
 * Indicate Business Transaction Demarcation type for Asynchronous Transaction POJO configs
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum AsyncTransactionConfigType {
    CLASS_METHOD_DEMARCATION, LAST_THREAD_ON_TIER
}
