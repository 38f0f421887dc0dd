package com.fenvetra.ee.controller.api.dto.dbmon;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
/*
This enum represents the various buckets of error code associated with
transient operation failure which needs to grouped together on the UI side
*/
public enum TransientOperationErrorGroup {
    JDBC_ERROR,
    EXPLAIN_PLAN_NOT_SUPPORTED,
    UNABLE_TO_LOAD_ERROR_LOG,
    MISCONFIGURED_LOG_ERROR,
    EMPTY_LOG_ERROR,
    DEFAULT_ERROR_CODE
}
