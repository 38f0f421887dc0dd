package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum JDBCExitCallConstants {
    HOST,
    PORT,
    URL,
    SCHEMA,
    VENDOR,
    MAJOR_VERSION,
    MINOR_VERSION
}
