package com.fenvetra.ee.controller.api.constants;

import com.appdynamics.ui.codegen.annotations.TSCodeGen;
import com.appdynamics.ui.codegen.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBParameterChangeEventProperties
{ 
   DB_PARAMETER_NAME,
   DB_PARAM_OLD_VALUE,
   DB_PARAM_NEW_VALUE;
}
