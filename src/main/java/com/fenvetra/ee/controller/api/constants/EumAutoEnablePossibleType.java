package com.fenvetra.ee.controller.api.constants;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EumAutoEnablePossibleType {

    NOT_DISCOVERED,
    POSSIBLE,
    NOT_POSSIBLE;

}
