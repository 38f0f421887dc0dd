package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

@UiCodeGen
@TSCodeGen(exclude = true)
public enum PhpErrorLevel {
    /**
     * Non-critical runtime errors. These indicate errors that occurred during the execution of a script.
     */
    NOTICE,
    /**
     * Runtime warnings, non-fatal errors. Execution of the script is not halted.
     */
    WARNING,
    /**
     * Fatal run-time errors. These indicate errors that cannot be recovered from, such as a memory allocation problem. Execution of the script is halted.
     */
    ERROR
}
