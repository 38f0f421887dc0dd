/*
 * Eight status constants; the lone semicolon after MARKED_AS_TIMEDOUT ends the list, so ordinals
 * run from 0 to 7 in declaration order.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum AppAgentOperationStatus {
    PENDING,
    IN_PROGRESS,
    MARKED_AS_CANCELLED,
    CANCELLED,
    SUCCESSFUL,
    FAILED,
    TIMEDOUT,
    MARKED_AS_TIMEDOUT,
    ;
}
