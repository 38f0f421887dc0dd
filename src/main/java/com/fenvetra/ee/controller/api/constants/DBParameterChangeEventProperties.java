/*
 * Keys for a database parameter change: the parameter's name and its values before and after the
 * change.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBParameterChangeEventProperties
{ 
   DB_PARAMETER_NAME,
   DB_PARAM_OLD_VALUE,
   DB_PARAM_NEW_VALUE;
}
