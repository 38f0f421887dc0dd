/*
 * Declares four fixed constants, HOST through QUERY_STRING; reordering them changes each one's
 * ordinal().
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum HTTPExitCallConstants {
    HOST,
    PORT,
    URI,
    QUERY_STRING
}
