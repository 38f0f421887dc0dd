/*
 * Five severity levels with no fields or behaviour, so each is told apart only by its name and
 * ordinal.
 */
package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.controller.api.dto.annotations.UiCodeGen;

/**
 * Severity level.
 */
@UiCodeGen @TSCodeGen(exclude=true)
public enum Severity {
    INFO,
    WARNING,
    CRITICAL,
    ERROR,
    WARN
}
