/*
 * Names the properties a JDBC exit call can carry, as bare enum constants with no fields or
 * methods.
 */
package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum JDBCExitCallConstants {
    HOST,
    PORT,
    URL,
    SCHEMA,
    VENDOR,
    /**
     * The version is split into separate major and minor constants.
     */
    MAJOR_VERSION,
    MINOR_VERSION
}
