package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum EncodingType {
    
    /** Use the name=value pair as the identifier for the http entry */
    NAME_VALUE_PAIR,

    /** Use the array of strings as the identifier for the http entry. Useful when you only care to grab the name*/
    STRING_ARRAY,

    /** Use only the value part of the HTTP request as its identifier. */
    STRING_VALUE,
}
