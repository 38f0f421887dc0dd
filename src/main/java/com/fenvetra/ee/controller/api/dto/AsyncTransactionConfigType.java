package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Indicate Business Transaction Demarcation type for Asynchronous Transaction POJO configs
 */
@UiCodeGen
@TSCodeGen(exclude = true)
public enum AsyncTransactionConfigType {
    CLASS_METHOD_DEMARCATION, LAST_THREAD_ON_TIER
}
