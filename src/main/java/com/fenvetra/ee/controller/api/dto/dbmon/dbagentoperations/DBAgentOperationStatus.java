/*
 * The three states an agent operation can be in; new parameter objects start IN_PROGRESS.
 */
package com.fenvetra.ee.controller.api.dto.dbmon.dbagentoperations;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum DBAgentOperationStatus {
    IN_PROGRESS,
    SUCCESSFUL,
    FAILED
}
