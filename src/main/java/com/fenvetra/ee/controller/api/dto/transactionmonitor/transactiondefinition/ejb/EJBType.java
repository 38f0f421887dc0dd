package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EJBType {
    MESSAGEDRIVEN,
    ENTITY,
    SESSION
}
