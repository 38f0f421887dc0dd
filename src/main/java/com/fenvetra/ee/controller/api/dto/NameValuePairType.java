/*
 * Enum with exactly two constants, STRING and LONG, marked for UI code generation.
 */
package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude=true)
public enum NameValuePairType {

    STRING, LONG;
}
