package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum POJOMatchType {
    MATCHES_CLASS, IMPLEMENTS_INTERFACE, INHERITS_FROM_CLASS, HAS_CLASS_ANNOTATION
}
