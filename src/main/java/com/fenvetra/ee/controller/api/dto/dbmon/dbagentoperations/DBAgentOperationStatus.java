package com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBAgentOperationStatus {
    IN_PROGRESS,
    SUCCESSFUL,
    FAILED
}
