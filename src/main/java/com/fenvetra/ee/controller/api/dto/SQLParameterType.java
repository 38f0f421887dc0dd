package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * <p>Type of database parameter.</p>
 */
@UiCodeGen
@TSCodeGen(exclude=true)
public enum SQLParameterType {

    /** Value represents an integer parameter. */
    INTEGER,

    /** Value represents a floating point parameter. */
    FLOAT,

    /** Value represents a string parameter. */
    STRING,

    /** Value represents a boolean parameter. */
    BOOLEAN

}
